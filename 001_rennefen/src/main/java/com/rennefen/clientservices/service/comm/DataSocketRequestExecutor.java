/*
 * Sends one XML command per call over a new TCP socket and returns the reply text, or null when
 * any step fails. The steps run in a fixed order: connect with a read timeout, write a plain
 * connection header chosen by useSSL, then read back a fixed-length footer and check it. If useSSL
 * is set, the same connection is then wrapped in SSL before the request is written and the reply
 * is read. The finally block closes the streams and the socket whether or not an exception
 * occurred. executeRequest is synchronized, so calls on one instance run one at a time.
 */
package com.rennefen.clientservices.service.comm;

import com.rennefen.exception.CommunicationException;
import com.rennefen.util.LogManager;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.util.Arrays;

public class DataSocketRequestExecutor implements IPACommandRequestExecutor {

   private final String host;
   private final int port;
   /**
    * Read timeout in milliseconds, passed to Socket.setSoTimeout; it bounds each blocking read,
    * including the negotiation footer.
    */
   private final int serverTimeout;
   private final boolean useSSL;
   private final boolean useGZIP;

   /**
    * Constructor.
    * 
    * @param host target Server
    * @param port target port
    * @param serverTimeout timeout value in milliseconds
    * @param useSSL <code>true</code> if secure connection
    * @param useGZIP <code>true</code> if compression is to be used
    */
   public DataSocketRequestExecutor(String host, int port, int serverTimeout, boolean useSSL, boolean useGZIP) {
      this.host = host;
      this.port = port;
      this.serverTimeout = serverTimeout;
      this.useSSL = useSSL;
      this.useGZIP = useGZIP;
   }

   /*
    * (non-Javadoc)
    * 
    * @see
    * com.rennefen.clientservices.service.comm.IPACommandRequestExecutor#executeRequest(java.lang.String)
    */
   @Override
   public synchronized String executeRequest(String xmlRequest) {
      // Stays null if any step below throws, which is how failure reaches the caller.
      String response = null;
      CommandOutputStream output = null;
      CommandInputStream input = null;
      Socket socket = null;
      try {
         socket = connect();
         DataOutputStream outputStream = new DataOutputStream(socket.getOutputStream());
         DataInputStream inputStream = new DataInputStream(socket.getInputStream());
         // The handshake runs in plain bytes before any SSL layer exists, so the server must
         // accept the header before encryption begins.
         negotiateConnection(outputStream, inputStream);
         if (useSSL) {
            // The SSL socket is layered over the connected socket; autoClose true means closing it
            // also closes the underlying one. The streams must be rebuilt from it, or writes would
            // bypass encryption.
            socket = AllTrustingSocketFactory.getSslSocketFactory().createSocket(socket, host, port, true);
            outputStream = new DataOutputStream(socket.getOutputStream());
            inputStream = new DataInputStream(socket.getInputStream());
         }
         output = new CommandOutputStream(outputStream);
         output.write(xmlRequest, this.useGZIP);
         input = new CommandInputStream(inputStream);
         response = input.readCommandResponse();
      } catch (Exception e) {
         LogManager.getLogger().error("Unexpected exception when parsing response stream.", e);
      } finally {
         // If the failure happened before the command streams were built, input and output are
         // still null and only the socket is closed.
         close(input);
         close(output);
         closeSocket(socket);
      }
      return response;
   }

   private Socket connect() throws IOException {
      Socket socket = new Socket(this.host, this.port);
      socket.setSoTimeout(serverTimeout);
      return socket;
   }

   private void negotiateConnection(DataOutputStream outputStream, DataInputStream inputStream) throws IOException {
      byte[] message;
      if (useSSL) {
         message = CommunicationConstants.CONNECTION_HEADER_ENABLE_SSL;
      } else {
         message = CommunicationConstants.CONNECTION_HEADER_DISABLE_SSL;
      }

      // The header and the expected footer are chosen by the same flag, so both sides agree on
      // whether SSL follows.
      outputStream.write(message);

      boolean isValidConnection = validateNegotiationResponse(inputStream);
      if (!isValidConnection) {
         throw new CommunicationException("Server is not a valid Northwind Output Server");
      }
   }

   private boolean validateNegotiationResponse(DataInputStream inputStream) throws IOException {
      byte[] expectedServerResponse;

      if (useSSL) {
         expectedServerResponse = CommunicationConstants.CONNECTION_FOOTER_ENABLE_SSL;
      } else {
         expectedServerResponse = CommunicationConstants.CONNECTION_FOOTER_DISABLE_SSL;
      }

      byte[] actualResponse = new byte[expectedServerResponse.length];
      // readFully blocks until exactly expectedServerResponse.length bytes arrive; an early end of
      // stream or a timeout throws instead of returning a short array.
      inputStream.readFully(actualResponse);

      // The bytes are compared by content, so a reply of the right length with any differing byte
      // fails negotiation.
      return Arrays.equals(expectedServerResponse, actualResponse);
   }

   /**
    * Blind Closing of the OutputStream.
    * 
    * @param out the stream to be closed
    */
   private void close(OutputStream out) {

      if (out != null) {
         try {
            // Flush and close are tried separately, so a flush failure is logged and the stream is
            // still closed.
            out.flush();
         } catch (IOException e) {
            LogManager.getLogger().error("Problem flushing output stream " + out, e);
         }
         try {
            out.close();
         } catch (IOException e) {
            LogManager.getLogger().error("Problem closing output stream " + out, e);
         }
      }
      out = null;

   }

   /**
    * Blind Closing of the InputStream.
    * 
    * @param in the stream to be closed
    */
   private void close(InputStream in) {

      if (in != null) {

         try {
            in.close();
         } catch (IOException e) {
            LogManager.getLogger().error("Problem closing input stream " + in, e);
         }
      }
      in = null;

   }

   /**
    * Closes the socket.
    * 
    * @param socket the socket to be closed
    */
   private void closeSocket(Socket socket) {
      if (socket != null) {
         try {
            // Errors are logged rather than thrown, so cleanup in the finally block cannot replace
            // the method's result.
            socket.close();
         } catch (IOException e) {
            LogManager.getLogger().error("Problem closing socket.", e);
         }
      }
      socket = null;
   }

}
