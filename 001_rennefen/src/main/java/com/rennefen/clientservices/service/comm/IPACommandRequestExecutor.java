package com.rennefen.clientservices.service.comm;

public interface IPACommandRequestExecutor {

   /**
    * Executes the request.
    * 
    * @param xmlRequest the operation request in string format
    * @return the response of the operation or <code>null</code> if the operation fails
    */
   String executeRequest(String xmlRequest);

}
