package com.rennefen.clientservices.service.secure;

import com.rennefen.util.LogManager;

import java.io.IOException;

import org.ksoap2.transport.ServiceConnection;
import org.ksoap2.transport.Transport;

public class SOAPRequestExecutor {

   private String secureServerUrl;
   private String station;
   private String host;

   /**
    * Constructor.
    * 
    * @param secureServerUrl the Server to communicate with
    * @param station the station that identifies the SOAPService
    * @param host the hostname of the server (to be part of the header)
    */
   public SOAPRequestExecutor(String secureServerUrl, String station, String host) {
      this.secureServerUrl = secureServerUrl;
      this.station = station;
      this.host = host;
   }

   /**
    * Executes the request against the Secure server.
    * 
    * @param message for the secure server
    * @return <code>true</code> if the call was successful, otherwise <code>false</code>
    */
   public boolean executeRequest(AbstractSOAPMessage message) {
      boolean isSuccess = false;
      try {
         Transport transport = getTransport();
         transport.call(message.getSOAPAction(), message.getRequest());
         isSuccess = true;
      } catch (Exception e) {
         LogManager.getLogger().error("Unexpected error when executing SOAP request", e);
      }

      return isSuccess;
   }

   /**
    * Function to create the SoapTransport property and return it.
    * 
    * @return the SoapTransport
    * @throws IOException if the connection to the server cannot be created
    */
   private Transport getTransport() throws IOException {
      ServiceConnection serviceConnection = new SecureSOAPConnection(secureServerUrl + station);
      SOAPTransport transport = new SOAPTransport();
      transport.setServiceConnection(serviceConnection);
      transport.setHost(host);
      return transport;
   }

   /**
    * @param station the station to set
    */
   public void setStation(String station) {
      this.station = station;
   }
}
