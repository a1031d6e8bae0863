package com.rennefen.clientservices.service.secure;

import com.rennefen.util.LogManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.transport.ServiceConnection;
import org.ksoap2.transport.Transport;
import org.kxml2.io.KXmlSerializer;
import org.xmlpull.v1.XmlPullParserException;

class SOAPTransport extends Transport {

   private ServiceConnection serviceConnection;
   private String host;

   /**
    * Custom Implementation of the <code>Transport</code>.
    * 
    * @param soapAction to be executed
    * @param soapEnvelope to be used
    * @throws IOException when exception occurs.
    * @throws XmlPullParserException when exception occurs.
    */
   public void call(String soapAction, SoapEnvelope soapEnvelope) throws IOException,
         XmlPullParserException {

      byte[] requestData = createRequestData(soapEnvelope);

      OutputStream out = null;
      InputStream in = null;
      try {

         setupRequestProperties(soapAction, requestData.length);

         // open connection
         serviceConnection.connect();

         // write output
         out = serviceConnection.openOutputStream();
         out.write(requestData);
         out.flush();
         out.close();

         // get input
         in = serviceConnection.openInputStream();

         parseResponse(soapEnvelope, in);
         in.close();
         serviceConnection.disconnect();
      } catch (IOException e) {
         LogManager.getLogger().error("Unexpected exception when attempting Secure Server connection.", e);
         throw e;
      } finally {
         serviceConnection = null;
         out = null;
         in = null;
      }
   }

   /**
    * Serializes the AbstractSOAPMessage to a byte array for sending over the transport.
    * 
    * @param soapEnvelope the SoapEnvelope to be created
    * @return the bytearray to be sent over the wire
    * @throws IOException when exception occurs
    */
   protected byte[] createRequestData(SoapEnvelope soapEnvelope) throws IOException {

      ByteArrayOutputStream bos = new ByteArrayOutputStream();
      KXmlSerializer xw = new KXmlSerializer();

      xw.setOutput(bos, null);
      soapEnvelope.write(xw);
      xw.flush();
      bos.flush();

      return bos.toByteArray();
   }

   /**
    * Setups the RequestProeperties that will be sent to the secure server.
    * 
    * @param soapAction to be executed
    * @param contentLength of the message
    * @throws IOException when error occurs.
    */
   private void setupRequestProperties(String soapAction, int contentLength) throws IOException {
      serviceConnection.setRequestMethod("POST");
      serviceConnection.setRequestProperty("SOAPAction", "\""
            + "http://schemas.rennefen.com/printauditsecure/2011/06/" + soapAction + "\"");
      serviceConnection.setRequestProperty("Host", host);
      serviceConnection.setRequestProperty("Content-Length", "" + contentLength);
      serviceConnection.setRequestProperty("User-Agent", "kSOAP/2.0");
      serviceConnection.setRequestProperty("Content-Type", "text/xml; charset=utf-8");

   }

   /**
    * @param serviceConnection the serviceConnection to set
    */
   public void setServiceConnection(ServiceConnection serviceConnection) {
      this.serviceConnection = serviceConnection;
   }

   /**
    * @param host the host to be set
    */
   public void setHost(String host) {
      this.host = host;
   }
}
