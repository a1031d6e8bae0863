package com.rennefen.clientservices.service.comm;

import com.rennefen.util.LogManager;

import java.io.IOException;
import java.net.ConnectException;
import java.net.Socket;
import java.net.URI;
import java.net.URISyntaxException;

import org.apache.http.HttpClientConnection;
import org.apache.http.HttpHost;
import org.apache.http.HttpRequest;
import org.apache.http.HttpRequestInterceptor;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.impl.DefaultHttpClientConnection;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.HttpCoreContext;
import org.apache.http.protocol.HttpProcessor;
import org.apache.http.protocol.HttpRequestExecutor;
import org.apache.http.protocol.ImmutableHttpProcessor;
import org.apache.http.protocol.RequestContent;
import org.apache.http.protocol.RequestTargetHost;

class HttpRequestExecutorImpl implements IHttpRequestExecutor {

   protected URI baseUri;
   protected BasicHttpParams httpParams;
   protected HttpCoreContext coreContext;
   protected HttpProcessor httpProcessor;
   protected HttpRequestExecutor httpexecutor;
   protected HttpClientConnection connection;
   protected HttpHost httpHost;
   protected int port;

   /**
    * Constructor.
    * 
    * @param uri to used to connect.
    */
   public HttpRequestExecutorImpl(URI uri) {
      this.baseUri = uri;

      // assign the correct port
      port = uri.getPort();
      if (port <= 0) {
         if ("http".equals(uri.getScheme())) {
            port = 80;
         } else if ("https".equals(uri.getScheme())) {
            port = 443;
         }
      }

      init(uri.getScheme());
   }

   /**
    * Constructor.
    * 
    * @param uri of the Target host
    * @param port target port
    * @throws URISyntaxException thrown if the uri is invalid
    */
   public HttpRequestExecutorImpl(String uri, int port) throws URISyntaxException {
      this.baseUri = new URI(uri);
      this.port = port;

      init("http");

   }

   /**
    * Protected Constructor.
    * 
    * @param uri of the Target host
    * @param port target port
    * @param hostScheme the scheme of the request
    * @throws URISyntaxException thrown if the uri is invalid
    */
   protected HttpRequestExecutorImpl(String uri, int port, String hostScheme) throws URISyntaxException {
      this.baseUri = new URI(uri);
      this.port = port;

      init(hostScheme);

   }

   /**
    * Common Initialization Code.
    * 
    * @param hostScheme the request scheme
    */
   private void init(String hostScheme) {
      initializeHttpParams();
      initializeHttpHost(hostScheme);
      initializeHttpContext();
      initializeHttpProcessor();
      initializeExecutor();
   }

   /*
    * (non-Javadoc)
    * 
    * @see com.rennefen.clientservices.service.comm.IHttpRequestExecutor#closeConnection()
    */
   @Override
   public void closeConnection() {
      closeConnection(connection);
   }

   /*
    * (non-Javadoc)
    * 
    * @see
    * com.rennefen.clientservices.service.comm.IHttpRequestExecutor#executeRequest(org.apache
    * .http.HttpRequest)
    */
   @Override
   public HttpResponse executeRequest(HttpRequest request) {
      HttpResponse response = null;
      try {
         connection = getHttpClientConnection();
         httpexecutor.preProcess(request, httpProcessor, coreContext);
         response = httpexecutor.execute(request, connection, coreContext);
         httpexecutor.postProcess(response, httpProcessor, coreContext);

      } catch (Exception e) {
         LogManager.getLogger().error("Error when executing request.", e);
         // Connection errors are re-thrown; any other error is suppressed.
         if (e instanceof ConnectException) {
            throw new RuntimeException(e);
         }
      }
      return response;
   }

   /**
    * Initialization of the HttpProcessor.
    */
   private void initializeHttpProcessor() {
      httpProcessor = new ImmutableHttpProcessor(new HttpRequestInterceptor[] {
            // Required protocol interceptors
            new RequestContent(), new RequestTargetHost()

      });
   }

   /**
    * Initialization of the HttpContext.
    */
   protected void initializeHttpContext() {
      coreContext = HttpCoreContext.create();
      coreContext.setTargetHost(httpHost);
   }

   /**
    * Initialize the HttpRequestExecutor class.
    */
   protected void initializeExecutor() {
      httpexecutor = new HttpRequestExecutor();
   }

   /**
    * Initialize the HTTP(S) Target Host.
    * 
    * @param scheme the scheme to be used
    */
   protected void initializeHttpHost(String scheme) {
      httpHost = new HttpHost(this.baseUri.getHost() != null ? this.baseUri.getHost() : this.baseUri.toString(), port, scheme);
   }

   /**
    * Initialization of the HttpProtocol params.
    */
   private void initializeHttpParams() {

      httpParams = new BasicHttpParams();
      HttpProtocolParams.setVersion(httpParams, HttpVersion.HTTP_1_1);
      HttpProtocolParams.setContentCharset(httpParams, "UTF-8");
      HttpProtocolParams.setUserAgent(httpParams, "PAEmbedded/1.0");
      HttpProtocolParams.setUseExpectContinue(httpParams, true);
      HttpConnectionParams.setSoTimeout(httpParams, 10000);
      HttpConnectionParams.setConnectionTimeout(httpParams, 10000);

   }

   /**
    * Creates the HttpClientConnection that will be used.
    * 
    * @return an HttpClientConnection instance
    * @throws IOException if an I/O error occurs when returning the connection.
    */
   protected HttpClientConnection getHttpClientConnection() throws IOException {
      DefaultHttpClientConnection conn = new DefaultHttpClientConnection();

      Socket socket = createSocket(httpHost.getHostName(), httpHost.getPort());

      conn.bind(socket, httpParams);

      return conn;
   }

   /**
    * Creates the Socket.
    * 
    * @param hostName to be used
    * @param port to be used
    * @return the created socket
    * @throws IOException when error happens
    */
   protected Socket createSocket(String hostName, int port) throws IOException {
      return new Socket(hostName, port);
   }

   /**
    * Method to blindly close the Connection.
    * 
    * @param connection the connection.
    */
   private void closeConnection(HttpClientConnection connection) {
      try {
         if ((connection != null) && (connection.isOpen())) {
            connection.close();
         }
      } catch (IOException e) {
         LogManager.getLogger().debug("Problem trying to close DefaultHttpClientConnection", e);
      } finally {
         connection = null;
      }
   }
}
