package com.rennefen.models;

import org.json.simple.JSONAware;
import org.json.simple.JSONObject;

/**
 * The data read from a card, sent to the server to register the card to the
 * logged in user, as the JSON body {"Data": data}.
 */
public class CardCredentials implements JSONAware {

	private String data;

	/**
	 * @param data the card data to set
	 */
	public void setData(String data) {
		this.data = data;
	}

	@SuppressWarnings("unchecked")
	public String toJSONString() {
		JSONObject jsonObject = new JSONObject();
		jsonObject.put("Data", data);
		return jsonObject.toJSONString();
	}
}
