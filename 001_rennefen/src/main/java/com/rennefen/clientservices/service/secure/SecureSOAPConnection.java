package com.rennefen.clientservices.service.secure;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.ksoap2.transport.ServiceConnection;

/**
 * <code>ServiceConnection</code> to the Secure server over an <code>HttpURLConnection</code>.
 */
public class SecureSOAPConnection implements ServiceConnection {

   private HttpURLConnection connection;

   /**
    * Constructor.
    * 
    * @param url the URL of the SOAP service
    * @throws IOException if the connection cannot be created
    */
   public SecureSOAPConnection(String url) throws IOException {
      connection = (HttpURLConnection) new URL(url).openConnection();
      connection.setDoOutput(true);
      connection.setUseCaches(false);
   }

   /**
    * @throws IOException when the connection fails
    */
   public void connect() throws IOException {
      connection.connect();
   }

   /**
    * Closes the connection.
    */
   public void disconnect() {
      connection.disconnect();
   }

   /**
    * @return the stream the request is written to
    * @throws IOException when it cannot be opened
    */
   public OutputStream openOutputStream() throws IOException {
      return connection.getOutputStream();
   }

   /**
    * @return the response, or the error stream when the server answered with an error (a SOAP
    *         fault comes with HTTP 500)
    * @throws IOException when there is no response to read
    */
   public InputStream openInputStream() throws IOException {
      try {
         return connection.getInputStream();
      } catch (IOException e) {
         InputStream error = connection.getErrorStream();
         if (error == null) {
            throw e;
         }
         return error;
      }
   }

   /**
    * @param method the request method
    * @throws IOException when the method is not valid
    */
   public void setRequestMethod(String method) throws IOException {
      connection.setRequestMethod(method);
   }

   /**
    * @param key the header name
    * @param value the header value
    */
   public void setRequestProperty(String key, String value) {
      connection.setRequestProperty(key, value);
   }
}
