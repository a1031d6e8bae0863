/*
 * Presenter for the completion screen: it stores its window, shows it and, on destroy, detaches
 * and disposes it, adding no action handling of its own.
 */
package com.rennefen.ricoh.ui;

import com.rennefen.ricoh.listeners.IUserActivityListener;
import com.rennefen.ricoh.ui.base.AbstractPresenter;
import com.rennefen.ricoh.ui.base.AbstractWindow;

public class CompletePresenter extends AbstractPresenter {

    private CompleteWindow window;

    protected CompletePresenter(IUserActivityListener userActivityListener) {
        super(userActivityListener);
    }

    @Override
    public void setWindow(AbstractWindow window) {
        this.window = (CompleteWindow) window;
    }

    @Override
    public void showWindow() {
        window.show();
    }

    @Override
    public void destroy() {
        // After destroy the window field is null, so destroy must be the last call on this
        // presenter.
        window.getParent().remove(window);
        window.dispose();
        window = null;
    }
}
