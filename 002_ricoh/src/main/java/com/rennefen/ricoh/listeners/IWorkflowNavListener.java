package com.rennefen.ricoh.listeners;

public interface IWorkflowNavListener {
	public void startCopyWorkflow();
	public void unlockCopier();
	public void startSecureWorkflow();
	public void startAuthWorkflow();
	/** Closes all screens and starts again from the login (or function) screen. */
	public void initialize();
	/** Suspends the workflow: stops its timers. */
	public void pause();
	/** Shows the error screen with the message of the given key. */
	public void startErrorWorkflow(String message);
}
