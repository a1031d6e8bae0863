/*
 * Static helpers that copy an int array, or an inclusive index range of a list, into new untyped
 * ArrayLists.
 */
package com.rennefen.util;

import java.util.ArrayList;
import java.util.List;

public class ListUtils {

	public static List toIntegerList(int[] integerArray ) {
		List toReturn = new ArrayList(integerArray.length);
		for ( int index=0; index < integerArray.length; index ++ ) {
			Integer wrappedInt = new Integer(integerArray[index]);
			toReturn.add(wrappedInt);
		}
		return toReturn;
	}

	/*
	 * Returns a distinct ArrayList object to the original List
	 */
	public static List subList(List list, int startIndex, int endIndex){
		// Both indices must lie inside the list and endIndex is inclusive: on [a,b,c], (1,2) gives
		// [b,c]. Any empty list throws, and start greater than end returns an empty list.
		if ( ((startIndex < 0) || (startIndex >= list.size())) 
				||
			((endIndex < 0) || (endIndex >= list.size()) )
			) {
			throw new IndexOutOfBoundsException();
		}

	    List toReturn = new ArrayList();
		for ( int i= startIndex; i <= endIndex; i ++ ) {
			toReturn.add( list.get(i));
		}
		return toReturn;
	}				

}
