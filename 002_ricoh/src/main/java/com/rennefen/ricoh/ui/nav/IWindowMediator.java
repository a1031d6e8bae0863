/*
 * Contract presenters use to show screens and to move back, forward or to a named destination.
 */
package com.rennefen.ricoh.ui.nav;

import com.rennefen.ricoh.ui.base.IPresenter;
import com.rennefen.ricoh.ui.enums.NavigationEnum;

public interface IWindowMediator {

	void show(IPresenter presenter);
	
	void back();
	
	void next();
	
	void next(NavigationEnum to);
	
	void close();
}
