package com.rennefen.util;

import java.net.URI;
import java.net.URISyntaxException;
import java.security.InvalidParameterException;

import org.apache.commons.lang.StringUtils;

/**
 *  The intent of this class is to correctly build a java net URI
 *  for the purposes of connecting with the Client Services web 
 *  service. The reason for this class is because it is a common
 *  error for administrators to input the Client Services URL without
 *  the protocol, e.g. 192.168.12.14/rennefen_clientservices.
 *  
 *  As no protocol is defined in this example the URL generated does
 *  not have a valid port. This class will add the protocol https:// if
 *  none is present, then insert port 443 if none is supplied in the
 *  URL. 
 */
public class ClientServicesURIBuilder {

  private String rawValue;
  
  public ClientServicesURIBuilder( String rawValue) {
    if ( rawValue == null ) {
      throw new NullPointerException("Client Service URI cannot be null.");
    }
    
    // further validation of the passed in value could be added here
    if ( StringUtils.isEmpty(rawValue) ) {
      throw new InvalidParameterException("Client Service URI cannot be empty");
    }
    
    this.rawValue = rawValue;
  }
  
  public URI buildClientServicesURI() throws URISyntaxException{
    
    if ( !rawValue.startsWith("https://") 
        && !rawValue.startsWith("http://") ) {
      rawValue = new StringBuffer().append("https://").append(rawValue).toString();
    }

    URI clientServicesURI = new URI(rawValue);

    int port = clientServicesURI.getPort();
    if ( port == -1 ) {
      // if no port defined add the appropriate port for http/https
      if ( rawValue.startsWith("https://") ){
        port = 443;
      } else {
        port = 80;
      }
    }

    // create the tidier uri
    String scheme = clientServicesURI.getScheme();
    if ( scheme == null ) {
      scheme = "https";
    }
    return new URI(scheme, 
        clientServicesURI.getUserInfo(), 
        clientServicesURI.getHost(),
        port,
        clientServicesURI.getPath(), 
        clientServicesURI.getQuery(), 
        clientServicesURI.getFragment());
  }
}
