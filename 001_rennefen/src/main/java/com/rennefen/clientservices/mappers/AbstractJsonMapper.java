/*
 * Static field readers that take one value out of a json-simple JSONObject and convert it for the
 * mapper subclasses. Most of them return a default (empty string, 0, 0.0f or false) when the field
 * is missing or null. They throw MappingException, naming the field, the expected class and the
 * actual class, when the value has another type. toIntegerArray and toDate do not follow this
 * pattern.
 */
package com.rennefen.clientservices.mappers;

import com.rennefen.exception.MappingException;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

public abstract class AbstractJsonMapper {
	
	protected static String toString(JSONObject json, String field) {
		String toReturn = "";
		Object obj = json.get(field);
		if(obj instanceof String) {
			toReturn = obj.toString();
		} else if(obj!=null) {
			throw new MappingException(field, String.class, obj.getClass());
		}
		return toReturn;
	}
	
	protected static float toFloat(JSONObject json, String field) {
		float toReturn=0.0f;
		Object obj = json.get(field);
		if(obj instanceof Float) {
			toReturn=(Float)obj;
		} else if(obj instanceof Number) {
			// Other numeric types, such as Long or Double, are narrowed with floatValue, so a
			// Double of 2.5 gives 2.5f.
			toReturn=((Number)obj).floatValue();
		} else if(obj!=null) {
			throw new MappingException(field, Float.class, obj.getClass());
		}
		return toReturn;
	}
	
	protected static int[] toIntegerArray(JSONObject json, String field) {
		JSONArray jsonArray = (JSONArray)json.get(field);
		int[] toReturn = new int[jsonArray.size()];
		// Elements that are neither Integer nor Long stay at 0, so [1, "x", 3] becomes {1, 0, 3}.
		for(int index = 0; index < jsonArray.size(); index++) {
			Object obj = jsonArray.get(index);
			if(obj instanceof Integer) {
				toReturn[index]=(Integer)obj;
			} else if(obj instanceof Long) {
				toReturn[index]=((Long)obj).intValue();
			}
		}
		return toReturn;
	}
	
	protected static Date toDate(JSONObject json, String field) {
		Date toReturn = null;
		Object obj = json.get(field);
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
		// The pattern carries no zone, so the text is read as UTC wall-clock time. A parse failure
		// reports the value's class, not its text.
		format.setTimeZone(TimeZone.getTimeZone("UTC"));
		try {			
			toReturn = format.parse(obj.toString());
		} catch (ParseException e) {
			throw new MappingException(field, Date.class, obj.getClass());
		}
		return toReturn;
	}
	
	protected static int toInteger(JSONObject json, String field) {
		int toReturn=0;
		Object obj = json.get(field);
		if(obj instanceof Integer) {
			toReturn=(Integer)obj;
		} else if(obj instanceof Long) {
			// intValue keeps only the low 32 bits, so a Long outside the int range wraps around.
			toReturn=((Long)obj).intValue();
		} else if(obj!=null) {
			throw new MappingException(field, Integer.class, obj.getClass());
		}
		return toReturn;
	}
	
	protected static boolean toBoolean(JSONObject json, String field) {
		boolean toReturn=false;
		Object obj = json.get(field);
		if(obj instanceof Boolean) {
			toReturn=(Boolean)obj;
		} else if(obj!=null) {
			throw new MappingException(field, Boolean.class, obj.getClass());
		}
		return toReturn;
	}
}
