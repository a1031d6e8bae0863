package com.rennefen.util;

public final class LogManager {

    /**
     * Stores an instance of the static Logger class specified for the library
     */
    private static Logger loggerInstance;
    
    /**
     * Initialises the manager for the application
     * @param systemLogger Logger instance
     */
    public static void initLogManager(Logger systemLogger){
        loggerInstance = systemLogger;
    }
    
    /**
     * Retrieves the logger instance
     * @return logger instance
     */
    public static Logger getLogger(){
        return loggerInstance;
    }
}
