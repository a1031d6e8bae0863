/*
 * Stateless holder of one static conversion from an EmbeddedSessionJob to a json-simple JSONAware
 * value.
 */
package com.rennefen.clientservices.mappers;

import com.rennefen.models.job.EmbeddedSessionJob;

import org.json.simple.JSONAware;

public class JobToJsonMapper {
	/**
	 * Not implemented; always returns null.
	 */
	public static JSONAware mapToJson(EmbeddedSessionJob toSave) {
		return null;
	}
}
