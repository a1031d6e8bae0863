/*
 * Stand-in of the device SDK (jp.co.ricoh.dsdk.xlet): an application the device loads and runs.
 */
package jp.co.ricoh.dsdk.xlet;

/**
 * The life cycle the device drives: init, start, pause, start again, destroy.
 */
public interface Xlet {

	/**
	 * Called once after loading, with the context of the application.
	 */
	void initXlet(XletContext context) throws XletStateChangeException;

	/**
	 * Called to start the application, and again to resume it after a pause.
	 */
	void startXlet() throws XletStateChangeException;

	/**
	 * Called to pause the application.
	 */
	void pauseXlet();

	/**
	 * Called once to end the application.
	 */
	void destroyXlet(boolean unconditional) throws XletStateChangeException;
}
