/*
 * Base for presenters that hold the services, navigation mediator and trigger event given through
 * setters, and that report every panel action as user activity. Subclasses override
 * actionPerformed and call super first, so the activity is recorded before they act on the event
 * source.
 */
package com.rennefen.ricoh.ui.base;

import com.rennefen.clientservices.service.ICopierWebApiService;
import com.rennefen.clientservices.service.IReleaseJobWebApiService;
import com.rennefen.ricoh.listeners.IUserActivityListener;
import com.rennefen.ricoh.ui.enums.NavigationEnum;
import com.rennefen.ricoh.ui.nav.IWindowMediator;
import com.rennefen.util.LogManager;

import jp.co.ricoh.dsdk.panel.event.ActionEvent;
import jp.co.ricoh.dsdk.panel.event.ActionListener;

public abstract class AbstractPresenter implements IPresenter, ActionListener {

    /**
     * Must not be null, since triggerUserActivityOccurred calls it with no check on every handled
     * action.
     */
    private final IUserActivityListener userActivityListener;
    protected ICopierWebApiService copierService;
    protected IReleaseJobWebApiService releaseService;
    protected IWindowMediator windowMediator;
    protected NavigationEnum triggerEvent;

    protected AbstractPresenter(IUserActivityListener userActivityListener) {
        this.userActivityListener = userActivityListener;
    }

    @Override
    public void actionPerformed(ActionEvent actionEvent) {
        triggerUserActivityOccurred();
    }

    protected void triggerUserActivityOccurred() {
        userActivityListener.userActivityOccurred();
    }

    @Override
    public void setClientService(ICopierWebApiService service) {
        copierService = service;
    }

    @Override
    public void setReleaseService(IReleaseJobWebApiService service) {
        releaseService = service;
    }

    @Override
    public void setWindowMediator(IWindowMediator mediator) {
        windowMediator = mediator;
    }

    public void setTriggerEvent(NavigationEnum trigger) {
        triggerEvent = trigger;
    }

    public void showBackButton() {
    }	

    @Override
    public void finalize() {
        LogManager.getLogger().debug("Finalize called for: "+toString());
    }
}
