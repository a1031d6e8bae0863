package com.rennefen.clientservices.service.comm;

import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;

public interface IHttpRequestExecutor {

   /**
    * Method which executes the HttpRequest.
    * 
    * @param request to be executed
    * @return the HttpResponse from the Request or null if no response received
    */
   HttpResponse executeRequest(HttpRequest request);

   /**
    * Closes the connection.
    */
   void closeConnection();
}
