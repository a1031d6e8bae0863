/*
 * Reads Message, Title and Type from a job message object through the base-class helpers, and
 * converts Type's integer code with JobMessageType.getType.
 */
package com.rennefen.clientservices.mappers;

import com.rennefen.enums.JobMessageType;
import com.rennefen.models.JobMessage;

import org.json.simple.JSONAware;
import org.json.simple.JSONObject;

/**
 * Maps a job message response in JSON format 
 * to a JobMessage data structure.
 *
 */
public class JsonToJobMessageMapper extends AbstractJsonMapper {
	public static JobMessage mapToJobMessage(JSONAware json) {
		JobMessage toReturn = null;
		// A null response yields null rather than an empty JobMessage.
		if(null!=json) {
			toReturn = new JobMessage();
			JSONObject jsonObject = (JSONObject)json;
			toReturn.setMessage(toString(jsonObject, "Message"));
			toReturn.setTitle(toString(jsonObject, "Title"));
			toReturn.setType(JobMessageType.getType(toInteger(jsonObject, "Type")));
		}
		return toReturn;
	}
}
