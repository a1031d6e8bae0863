/*
 * Keeps one presenter on the shared frame at a time, so subclasses only decide which presenter
 * comes next. Both show and close destroy the previous presenter, and close also clears the frame
 * reference that subclasses hand to new windows.
 */
package com.rennefen.ricoh.ui.nav;

import com.rennefen.ricoh.ui.base.IPresenter;
import com.rennefen.util.LogManager;

import jp.co.ricoh.dsdk.panel.Frame;

abstract class AbstractWindowMediator implements IWindowMediator {

	protected Frame baseFrame;
	
	/**
	 * Null until the first show and again after close, so getCurrentPresenter can return null.
	 */
	private IPresenter currentPresenter;
	
	public AbstractWindowMediator(Frame baseFrame) {
		this.baseFrame = baseFrame;
	}

	/* (non-Javadoc)
	 * @see com.rennefen.ricoh.ui.nav.IWindowMediator#show(com.rennefen.ricoh.ui.base.IPresenter)
	 */
	public void show(IPresenter presenter) {
		LogManager.getLogger().trace("showing presenter: " + presenter);
		// 1. draw window
		presenter.showWindow();
		// 2. destroy existing presenter
		if (currentPresenter != null) {
			currentPresenter.destroy();
			currentPresenter = null;
		}
		// 3. assign new presenter 		
		currentPresenter = presenter;
	}
	
	public void close() {
		// 1. destroy existing presenter
		if (currentPresenter != null) {
			currentPresenter.destroy();
			currentPresenter = null;
		}
		baseFrame = null;
	}	

	/**
	 * @return the currentPresenter
	 */
	public IPresenter getCurrentPresenter() {
		return currentPresenter;
	}	
}
