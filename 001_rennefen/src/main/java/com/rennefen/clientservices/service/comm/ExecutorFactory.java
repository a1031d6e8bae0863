package com.rennefen.clientservices.service.comm;

import com.rennefen.util.LogManager;

import java.net.URI;
import java.net.URISyntaxException;

import org.apache.commons.lang.StringUtils;

public class ExecutorFactory {

   /**
    * Create the HttpRequestExecutor from an URI.
    * 
    * @param uri to connect by
    * @return an HTTPRequestExecutor instance or null if no information about the URI
    */
   public static IHttpRequestExecutor getExecutor(URI uri) {
      IHttpRequestExecutor executor = null;
      if (uri != null) {
         int port = uri.getPort();
         String scheme = uri.getScheme();

         // if no port is defined, we assume default HTTP port or 443
         // if the request is an HTTPS or has no scheme
         if (port == -1) {
            if ("https".equals(scheme) || scheme == null) {
               port = 443;
            } else {
               port = 80;
            }
         }

         try {
            if (StringUtils.equals("http", scheme)) {
               if (port <= 0) {
                  port = 80;
               }
               executor = new HttpRequestExecutorImpl(uri.getHost(), port);
            }
            else if (StringUtils.equals("https", scheme)) {
               if (port <= 0) {
                  port = 443;
               }
               executor = new HttpsRequestExecutorImpl(uri.getHost(), port);
            }
            else if(scheme == null) {
               if (port <= 0) {
                  port = 443;
               }
               executor = new HttpsRequestExecutorImpl(uri.getHost(), port);
            }
            else {
               LogManager.getLogger().info("URI uses an invalid scheme");
            }

         } catch (URISyntaxException e) {
            LogManager.getLogger().error("Could not create Http executor for " + uri, e);
         }

      } else {
         LogManager.getLogger().info("URI was null");
      }
      return executor;
   }
}
