package com.rennefen.util;

/**
 * Interface for abstracted logging in the library.
 */
public interface Logger {

    /**
     * Logs a message 
     * @param message message to log
     */
    public void info(String message);
    
    /**
     * Logs the debug string to the debug log level. For example
     * {@link #debug("Processing complete OK"); }
     * @param message string to log 
     */
    public void debug(String message);  
    
    /**
     * Specific to logging exceptions in debug mode. Logs the debug string as above
     * with the exception stack trace passed in.
     * @param message message to descripe the exception in debug mode
     * @param e exception to log
     */
    public void debug(String message, Throwable e);
    
    /**
     * Logs an error string specified.
     * Allows direct logging of errors to specified logger instance 
     * for example error("Cannot process item - no matching users found");
     * @param message error to log
     */
    public void error(String message); 
    
    /**
     * Logs an error based on the exception passed in
     * @param message optional error message to accompany the exception
     * @param e exception to log
     */
    public void error(String message, Throwable e); 
    
    /**
     * Trace string logging
     * @param message
     */
    public void trace(String message);
    
    /**
     * Trace logging of exception
     * @param message optional message to describe the trace context
     * @param e exception to log
     */
    public void trace(String message, Throwable e);
}
