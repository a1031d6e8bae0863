package com.rennefen.ricoh.ui.nav;

import com.rennefen.ricoh.listeners.IAuthenticationListener;
import com.rennefen.ricoh.listeners.IUserActivityListener;
import com.rennefen.ricoh.listeners.IWorkflowNavListener;

import jp.co.ricoh.dsdk.panel.Frame;

public class WindowMediatorFactory {
	private static WindowMediatorFactory instance;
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
		FunctionSelectWindowMediator toReturn =new FunctionSelectWindowMediator(baseFrame, 
																				                     userActivityListener, 
																				                     authenticationListener,
																				                     workflowNavListener);
		return toReturn;
	}

	public IWindowMediator getAuthenticationMediator(Frame baseFrame, 
													  IUserActivityListener userActivityListener, 
													  IWorkflowNavListener workflowNavListener, 
													  IAuthenticationListener authenticationListener) {
		AuthenticationWindowMediator toReturn =new AuthenticationWindowMediator(baseFrame, 
																				                     userActivityListener, 
																				                     authenticationListener,
																				                     workflowNavListener);
		return toReturn;
	}


	public IWindowMediator getErrorMediator(Frame baseFrame, 
											  IUserActivityListener userActivityListener, 
											  IWorkflowNavListener workflowNavListener) {
		ErrorWindowMediator toReturn = new ErrorWindowMediator(baseFrame, 
																userActivityListener,
																workflowNavListener);
		return toReturn;
	}

	public IWindowMediator getCustomFieldMediator(Frame baseFrame, 
												   IUserActivityListener userActivityListener, 
												   IWorkflowNavListener workflowNavListener) {
		CustomFieldWindowMediator toReturn = new CustomFieldWindowMediator(baseFrame, 
																		    userActivityListener,
																			workflowNavListener);
		return toReturn;
	}
	
	public IWindowMediator getSecureMediator(Frame baseFrame, 
											 IUserActivityListener userActivityListener, 
											 IWorkflowNavListener workflowNavListener, 
											 IAuthenticationListener authenticationListener) {
		SecureWindowMediator mediator = new SecureWindowMediator(baseFrame, userActivityListener, authenticationListener, workflowNavListener);
		return mediator;
	}
}
