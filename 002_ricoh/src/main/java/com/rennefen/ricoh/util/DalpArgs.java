package com.rennefen.ricoh.util;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
* Handles the parsing and intake of the callback service data that the java bundle
* has the capability of reading. The arguments are passed in the format of 
* 
* </p>
* KEY=VALUE
*/
public class DalpArgs {
  
  private final String CLIENTSERVICE_URL = "CLIENTSERVICE_URL";
  private final String LOG_LEVEL = "LOG_LEVEL";
  private Map currentDalpArgs = new HashMap();
  
  public DalpArgs(String[] dalpArgs) {
    init(dalpArgs);
  }
  
  private void init(String[] dalpArgs) {
    for(int i=0; i < dalpArgs.length; i++) {
      String toParse = dalpArgs[i];
      String[] arg = StringUtils.split(toParse, "=", 2);
      if (arg.length == 2) {
        currentDalpArgs.put(arg[0], arg[1]);
      }
    }
  }
  
  public String getClientServiceUrl() {
    return (String)currentDalpArgs.get(CLIENTSERVICE_URL);
  }
  
  public int getLogLevel() {
    String level = (String)currentDalpArgs.get(LOG_LEVEL);
    // default: info and error logging
    int toReturn = 2;
    if(level != null) {
      toReturn = Integer.parseInt(level);
    }
    return toReturn;
  }

}
