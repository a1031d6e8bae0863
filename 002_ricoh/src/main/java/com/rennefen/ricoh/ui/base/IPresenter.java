package com.rennefen.ricoh.ui.base;

import com.rennefen.clientservices.service.ICopierWebApiService;
import com.rennefen.clientservices.service.IReleaseJobWebApiService;
import com.rennefen.ricoh.ui.nav.IWindowMediator;

public interface IPresenter {

    void setClientService(ICopierWebApiService service);

    void setReleaseService(IReleaseJobWebApiService service);    
    
    void setWindowMediator(IWindowMediator mediator);
    
    void setWindow(AbstractWindow window);
    
    void showWindow();
    
    /**
     * Called to destroy the current window and unassign to allow garbage collection.
     */
    void destroy();
}
