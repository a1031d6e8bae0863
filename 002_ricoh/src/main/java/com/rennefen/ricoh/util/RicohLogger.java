package com.rennefen.ricoh.util;

import com.rennefen.util.Logger;

/**
 * Log information to console for the embedded application.
 */
public class RicohLogger implements Logger {

	private String TRACE = "[RENNEFEN:TRACE] ";
	private String DEBUG = "[RENNEFEN:DEBUG] ";
	private String ERROR = "[RENNEFEN:ERROR] ";
	private String INFO = "[RENNEFEN:INFO] ";

	private final int TRACE_LEVEL = 1;
	private final int DEBUG_LEVEL = 2;
	private final int ERROR_LEVEL = 4;
	private final int INFO_LEVEL = 8;
	private int level = 0;

	public RicohLogger() {
		level |= INFO_LEVEL;
		level |= ERROR_LEVEL;
	}

	public RicohLogger(int loggingFlag) {
		if(loggingFlag == 1) {
			level |= INFO_LEVEL;
		}
		if(loggingFlag == 2) {
			level |= INFO_LEVEL;
			level |= ERROR_LEVEL;
		}
		if(loggingFlag == 3) {
			level |= INFO_LEVEL;
			level |= ERROR_LEVEL;
			level |= DEBUG_LEVEL;
		}
		if(loggingFlag == 4) {
			level |= INFO_LEVEL;
			level |= ERROR_LEVEL;
			level |= DEBUG_LEVEL;
			level |= TRACE_LEVEL;
		}
	}

	
	/* (non-Javadoc)
	 * @see com.rennefen.util.Logger#debug(java.lang.String)
	 */
	public void debug(String msg) {
		if (debugEnabled()) {
			System.out.println(new StringBuffer().append(DEBUG).append(msg).toString());
		}
	}

	
	/* (non-Javadoc)
	 * @see com.rennefen.util.Logger#debug(java.lang.String, java.lang.Throwable)
	 */
	public void debug(String msg, Throwable error) {
		if (debugEnabled()) {
			System.out.println(new StringBuffer().append(DEBUG).append(msg).toString());
			error.printStackTrace();
		}
	}

	
	/* (non-Javadoc)
	 * @see com.rennefen.util.Logger#error(java.lang.String)
	 */
	public void error(String msg) {
		if (errorEnabled()) {
			System.out.println(new StringBuffer().append(ERROR).append(msg).toString());
		}
	}

	
	/* (non-Javadoc)
	 * @see com.rennefen.util.Logger#error(java.lang.String, java.lang.Throwable)
	 */
	public void error(String msg, Throwable error) {
		if (errorEnabled()) {
			System.out.println(new StringBuffer().append(ERROR).append(msg).toString());
			error.printStackTrace();
		}
	}

	public void info(String msg) {
		if (infoEnabled()) {
			System.out.println(new StringBuffer().append(INFO).append(msg).toString());
		}
	}

	
	/* (non-Javadoc)
	 * @see com.rennefen.util.Logger#trace(java.lang.String)
	 */
	public void trace(String msg) {
		if (traceEnabled()) {
			System.out.println(new StringBuffer().append(TRACE).append(msg).toString());
		}
	}

	/* (non-Javadoc)
	 * @see com.rennefen.util.Logger#trace(java.lang.String, java.lang.Throwable)
	 */
	public void trace(String msg, Throwable error) {
		if (traceEnabled()) {
			System.out.println(new StringBuffer().append(TRACE).append(msg).toString());
			error.printStackTrace();
		}
	}

	/**
	 * Debug level
	 * @return boolean representing if the level threshold has been reached
	 */
	private boolean debugEnabled() {
		return (level & DEBUG_LEVEL) == DEBUG_LEVEL;
	}

	/**
	 * Error level
	 * @return boolean representing if the level threshold has been reached
	 */
	private boolean errorEnabled() {
		return (level & ERROR_LEVEL) == ERROR_LEVEL;
	}

	/**
	 * Info level
	 * @return boolean representing if the level threshold has been reached
	 */
	private boolean infoEnabled() {
		return (level & INFO_LEVEL) == INFO_LEVEL;
	}
	

	/**
	 * Trace level
	 * @return boolean representing if the level threshold has been reached
	 */
	private boolean traceEnabled() {
		return (level & TRACE_LEVEL) == TRACE_LEVEL;
	}
}
