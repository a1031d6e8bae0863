/*
 * Hands out one shared factory, created lazily on the first getInstance call, and builds a new
 * window mediator on every request, with one method for each screen: function select,
 * authentication, error, custom field and secure release. Each method only forwards the base frame
 * and the listeners to the matching mediator constructor. The error and custom-field mediators get
 * no authentication listener.
 */
package com.rennefen.ricoh.ui.nav;

import com.rennefen.ricoh.listeners.IAuthenticationListener;
import com.rennefen.ricoh.listeners.IUserActivityListener;
import com.rennefen.ricoh.listeners.IWorkflowNavListener;

import jp.co.ricoh.dsdk.panel.Frame;

public class WindowMediatorFactory {
	/**
	 * Stays null until getInstance is first called, then holds the one shared factory.
	 */
	private static WindowMediatorFactory instance;
	/**
	 * Private, so instances come only from getInstance.
	 */
	private WindowMediatorFactory() {
		
	}
	
	public static WindowMediatorFactory getInstance(){
		if (instance == null) {
			instance = new WindowMediatorFactory();
		}
		return instance;
	}
	
	public IWindowMediator getFunctionSelectMediator(Frame baseFrame, 
													  IUserActivityListener userActivityListener, 
													  IWorkflowNavListener workflowNavListener, 
													  IAuthenticationListener authenticationListener) {
		// Callers pass the workflow listener before the authentication listener, but the
		// constructor takes authentication first. Keep this reordering in step if either signature
		// changes.
		return new FunctionSelectWindowMediator(baseFrame, 
																				                     userActivityListener, 
																				                     authenticationListener,
																				                     workflowNavListener);
	}

	public IWindowMediator getAuthenticationMediator(Frame baseFrame, 
													  IUserActivityListener userActivityListener, 
													  IWorkflowNavListener workflowNavListener, 
													  IAuthenticationListener authenticationListener) {
		// The two listeners are reordered here in the same way as for the function select
		// mediator.
		return new AuthenticationWindowMediator(baseFrame, 
																				                     userActivityListener, 
																				                     authenticationListener,
																				                     workflowNavListener);
	}


	public IWindowMediator getErrorMediator(Frame baseFrame, 
											  IUserActivityListener userActivityListener, 
											  IWorkflowNavListener workflowNavListener) {
		return new ErrorWindowMediator(baseFrame, 
																userActivityListener,
																workflowNavListener);
	}

	public IWindowMediator getCustomFieldMediator(Frame baseFrame, 
												   IUserActivityListener userActivityListener, 
												   IWorkflowNavListener workflowNavListener) {
		return new CustomFieldWindowMediator(baseFrame, 
																		    userActivityListener,
																			workflowNavListener);
	}
	
	public IWindowMediator getSecureMediator(Frame baseFrame, 
											 IUserActivityListener userActivityListener, 
											 IWorkflowNavListener workflowNavListener, 
											 IAuthenticationListener authenticationListener) {
		// The authentication and workflow listeners are swapped here too, as in the other
		// authenticated mediators.
		return new SecureWindowMediator(baseFrame, userActivityListener, authenticationListener, workflowNavListener);
	}
}
