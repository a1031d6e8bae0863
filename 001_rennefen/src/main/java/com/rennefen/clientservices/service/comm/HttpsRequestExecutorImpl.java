package com.rennefen.clientservices.service.comm;

import java.io.IOException;
import java.net.Socket;
import java.net.URISyntaxException;

/**
 * Executes the HTTP requests over SSL sockets of the AllTrustingSocketFactory.
 */
class HttpsRequestExecutorImpl extends HttpRequestExecutorImpl {

   /**
    * Constructor.
    * 
    * @param uri of the Target host
    * @param port target port
    * @throws URISyntaxException thrown if the uri is invalid
    */
   public HttpsRequestExecutorImpl(String uri, int port) throws URISyntaxException {
      super(uri, port, "https");
   }

   /*
    * (non-Javadoc)
    * 
    * @see com.rennefen.clientservices.service.comm.HttpRequestExecutorImpl#createSocket(java.lang.String, int)
    */
   @Override
   protected Socket createSocket(String hostName, int port) throws IOException {
      return AllTrustingSocketFactory.getSslSocketFactory().createSocket(hostName, port);
   }
}
