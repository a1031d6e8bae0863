package com.rennefen.ricoh.ui.event;

import com.rennefen.ricoh.ui.auth.NetworkAuthPresenter;
import com.rennefen.ricoh.ui.auth.NetworkAuthWindow;

/**
 * <p class="detaileddesc"> The ui event to trigger when you want the event listener to
 * switch the current window and or presenter</p>
 */
public class NavigationEvent extends AbstractUIEvent {
	
	/**
	 * Define a PRESENTER, WINDOW, EVENT for Forgot Pin
	 */
	public static NavigationEvent FORGOT_PIN = new NavigationEvent(NetworkAuthPresenter.class, NetworkAuthWindow.class);
	
	/**
	 * Define a PRESENTER, WINDOW, EVENT for Registering a Card
	 */
	public static NavigationEvent REGISTER_CARD = new NavigationEvent(NetworkAuthPresenter.class, NetworkAuthWindow.class);
	
	
	/** The presenter class */
	private Class presenterClass;
	/** The window class to switch to */
	private Class windowClass;
	/** an attribute that you can pass data in with */
	private Object extraData;
	
	/**
	 * Constructs a new <code>NavigationEvent</code> with specified <code>presenterClass</code>
	 * @param presenterClazz - the presenter class that will load the UI
	 * @param windowClazz - the window class that will be switched to.
	 */
	private NavigationEvent(Class presenterClazz, Class windowClazz) {
		super();
		if (presenterClazz == null || windowClazz == null) {
			throw new NullPointerException("Cannot pass in a null class for NavigationEvent");
		}
		presenterClass = presenterClazz;
		windowClass = windowClazz;
	}	
	
	/**
	 * @return the extraData
	 */
	public Object getExtraData() {
		return extraData;
	}
	
	public void setExtraData(Object extraData) {
		this.extraData = extraData;
	}
	
	
	public Class getPresenterClass() {
		return presenterClass;
	}
	public Class getWindowClass() {
		return windowClass;
	}


	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result
				+ ((extraData == null) ? 0 : extraData.hashCode());
		result = prime * result
				+ ((presenterClass == null) ? 0 : presenterClass.hashCode());
		result = prime * result
				+ ((windowClass == null) ? 0 : windowClass.hashCode());
		return result;
	}


	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		final NavigationEvent other = (NavigationEvent) obj;
		if (extraData == null) {
			if (other.extraData != null)
				return false;
		} else if (!extraData.equals(other.extraData))
			return false;
		if (presenterClass == null) {
			if (other.presenterClass != null)
				return false;
		} else if (!presenterClass.equals(other.presenterClass))
			return false;
		if (windowClass == null) {
			if (other.windowClass != null)
				return false;
		} else if (!windowClass.equals(other.windowClass))
			return false;
		return true;
	}


	public String toString() {
		return new StringBuffer()
			.append("NavigationEvent [presenterClass=")
			.append(presenterClass)
			.append(", windowClass=")
			.append(windowClass).append("]").toString();
	}

}
