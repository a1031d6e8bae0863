package com.rennefen.clientservices.service.comm;

import org.apache.http.entity.ContentType;
import org.apache.http.entity.StringEntity;

/**
 * A request body of JSON text, sent as application/json in UTF-8.
 */
public class JsonEntity extends StringEntity {

   /**
    * Constructor.
    * 
    * @param json the JSON text of the body
    */
   public JsonEntity(String json) {
      super(json, ContentType.APPLICATION_JSON);
   }
}
