package com.rennefen.util;

import org.apache.commons.lang.StringUtils;

/**
 * Helper class for string handling, for example text truncation  
 */
public class StringHelpers {

	private static int MAX_DOCUMENTNAME_LENGTH = 50;
	private static String ELIPSIS = "...";
	
	/**
	 * This method is for use by the libraries as generic wrap text routine
	 * throughout the entire library
	 * @param inputVal
	 * @return wrapped value
	 */
	public static String wrap(String inputVal, int maxLength){
		
		String retVal = "";
		if(inputVal == null || inputVal.length()==0){return inputVal;}
		if(inputVal.length() <= maxLength){
			retVal = inputVal;
		} else {
			retVal = truncate(inputVal, maxLength);
		}
		return retVal;
	}
	
	
	/**
	 * Slightly less generic - wraps file paths - allows linux and UNC windows paths
	 * to be expressly wrapped to a maximum of MAX_DOCUMENTNAME_LENGTH
	 * @param inputVal
	 * @return truncated file path with ... (elipsis) in between if needed. Otherwise
	 * returns original full path
	 * e.g. 
	 * C:\Documents and Settings\... (truncated)
	 * C:\Documents and Settings (unchanged)
	 */
	public static String wrapPath(String inputVal){
		
		// values without any path separator are simply wrapped to the
		// maximum document name length
		String retVal = inputVal;
		
		if ( (inputVal.indexOf("\\") >= 0) || (inputVal.indexOf("/") >= 0) ) {
			String protocolID = "";
			String uriHost = "";
			
			// path may not be at the start of the string so need to start
			// in the location after the // (linux) or \\ (windows network path). If any
			// protocol specifier is present setup to use this
			
			// trim the first few characters searching for the first instance of
			// "\\" (just the second "\" is used as an escape character in java)
			int startIndex = 0;
			int tempIndex = 0;
			
			char pathDelimiter = 0;
			
			tempIndex = inputVal.indexOf("\\\\");
			if ( tempIndex < 0 ){
				tempIndex = inputVal.indexOf("//");
				if (tempIndex >= 0){
					pathDelimiter = '/';
				}
			} else {
				pathDelimiter = '\\';
			}
				
			// See if there is a pathDelimiter char to initialise splitter
			if ( tempIndex >= 0 ) {
				startIndex = tempIndex+1; 
				// everything up to and including the double delimiter is the protocol
				protocolID = inputVal.substring(0,startIndex+1);
				startIndex = startIndex+1;
			} 
			
			// only split into host and path when a double delimiter was found
			if ( pathDelimiter > 0 ){ 
				
				// break the string up into uri host and path
				tempIndex = inputVal.indexOf(pathDelimiter, startIndex);
				
				if (tempIndex >= 0){
					uriHost = inputVal.substring(startIndex, tempIndex);
					startIndex = tempIndex + 1;
				}
				// the rest of string is all path elements
				String absolutePath = inputVal.substring(startIndex);
				
				// reconstruct the whole thing which might still not need to be shortened
				String withoutProtocol = (new StringBuffer())
							.append(uriHost)
							.append(pathDelimiter)
							.append(absolutePath)
							.toString();
				
				if(withoutProtocol.length() <= MAX_DOCUMENTNAME_LENGTH){
					return withoutProtocol;
				} else {
					int lastSegment=0;
					// determine last path segement (split the string)
					String [] uriSegments = StringUtils.split(absolutePath, pathDelimiter);
					lastSegment = uriSegments.length-1;
					
					// no path segments: the host alone is too long, truncate as normal
					if ( lastSegment < 0 ){
						retVal = wrap(withoutProtocol, MAX_DOCUMENTNAME_LENGTH);
					// special case for "main" i.e. first directory only
					} else if ( lastSegment == 0 ){
						retVal = (new StringBuffer())
							.append(uriHost).append(ELIPSIS).append(uriSegments[lastSegment]) 
							.toString();
					} else {
						retVal = (new StringBuffer())
							.append(uriHost).append(ELIPSIS).append(uriSegments[lastSegment-1]).append(pathDelimiter).append( uriSegments[lastSegment] )
							.toString();
					}
					
				}
				
			} else { // input is not a path, just truncate as normal
			
				retVal = wrap(inputVal, MAX_DOCUMENTNAME_LENGTH);
			}
		} else {
			retVal = wrap(inputVal, MAX_DOCUMENTNAME_LENGTH);
		}
		
		return retVal;
	}
	
	public static String truncate(String inputVal, int length){
		if (inputVal == null || inputVal.length()==0){
			return inputVal;
		}
		return truncateString(inputVal, length);
	}
	
	//***
	//*  This method truncates the string if their are any characters after
	//*   how much the user configures.
	//***
	private static String truncateString(String inputVal, int length){	
		
		String retVal = "";
		if(inputVal.length() > length && length > ELIPSIS.length()){

			retVal = (new StringBuffer())
						.append(inputVal.substring(0,length-ELIPSIS.length()))
						.append(ELIPSIS)
						.toString();			
		} else {
	
			// string is less than the truncated length, return original
			return inputVal;
		}
		
		return retVal;
		
	}
	
}
