package com.rennefen.ricoh.listeners;

public interface IWorkflowNavListener {
	public void startCopyWorkflow();
	public void unlockCopier();
	public void startSecureWorkflow();
	public void startAuthWorkflow();
}
