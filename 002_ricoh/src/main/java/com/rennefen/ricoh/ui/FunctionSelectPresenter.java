/*
 * Presenter for the function select screen that routes its window's button commands. These are
 * release by code, opening the soft keyboard, logout, copy and secure navigation through the
 * window mediator, and release-all for the queue given at construction. Release by code picks the
 * anonymous or the user release call. It then shows a summary modal built from the result, or an
 * OK modal with a general error key. The MODAL_OK command closes that modal, and destroy removes
 * any open modal before the window.
 */
package com.rennefen.ricoh.ui;

import com.rennefen.clientservices.service.APIResult;
import com.rennefen.models.job.ReleaseJobResult;
import com.rennefen.ricoh.ApplicationController;
import com.rennefen.ricoh.listeners.IUserActivityListener;
import com.rennefen.ricoh.ui.base.AbstractPresenter;
import com.rennefen.ricoh.ui.base.AbstractWindow;
import com.rennefen.ricoh.ui.enums.NavigationEnum;
import com.rennefen.ricoh.ui.util.ReleaseUtil;
import com.rennefen.ricoh.ui.widget.ModalDialog;
import com.rennefen.ricoh.ui.widget.ModalOk;
import com.rennefen.ricoh.ui.widget.RicohButton;
import com.rennefen.util.LogManager;

import jp.co.ricoh.dsdk.panel.Button;
import jp.co.ricoh.dsdk.panel.event.ActionEvent;

import org.apache.commons.lang.StringUtils;

public class FunctionSelectPresenter extends AbstractPresenter {

    private FunctionSelectWindow window;
    private final int queueId;
    private final boolean isAnonymous;
    /**
     * Holds the modal opened by the last release-code attempt, or null once it is closed or
     * destroyed.
     */
    private ModalDialog modal;

    public FunctionSelectPresenter(IUserActivityListener userActivityListener, int queueId, boolean isAnonymous) {
        super(userActivityListener);
        // releaseService is inherited from the base presenter; here it is filled from
        // ApplicationController's static accessor.
        this.releaseService = ApplicationController.getReleaseJobService();
        this.queueId = queueId;
        this.isAnonymous = isAnonymous;
    }

    @Override
    public void setWindow(AbstractWindow window) {
        this.window = (FunctionSelectWindow) window;
    }

    @Override
    public void showWindow() {
        window.show();
    }

    @Override
    public void destroy() {
        // The open modal, if any, is removed from its owner and disposed before the window it
        // belongs to.
        if (modal != null) {
            modal.getOwner().remove(modal);
            modal.dispose();
            modal = null;
        }
        window.getParent().remove(window);
        window.dispose();
        window = null;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        super.actionPerformed(e);
        // RicohButton sources carry the screen's commands; other Button sources are checked only
        // for MODAL_OK.
        if (e.getSource() instanceof RicohButton) {
            RicohButton button = (RicohButton) e.getSource();
            String action = button.getActionCommand();
            if (StringUtils.equals(action, FunctionSelectWindow.RELEASE)) {
                handleReleaseCode();
            } else if (StringUtils.equals(action, "ShowKeyboard")) {
                window.showKeyboard();
            } else if (StringUtils.equals(action, FunctionSelectWindow.LOGOUT)) {
                windowMediator.next(NavigationEnum.LOGOUT);
            } else if (StringUtils.equals(action, FunctionSelectWindow.COPY)) {
                windowMediator.next(NavigationEnum.GOTO_COPY);
            } else if (StringUtils.equals(action, FunctionSelectWindow.SECURE)) {
                windowMediator.next(NavigationEnum.GOTO_SECURE);
            } else if (StringUtils.equals(action, FunctionSelectWindow.RELEASE_ALL)) {
                // Release-all only logs its result; no modal or navigation follows.
                APIResult result = releaseService.releaseAllJobsForUser(queueId);
                LogManager.getLogger().debug("Release all result: " + result);
            }
        } else if (e.getSource() instanceof Button) {
            Button button = (Button) e.getSource();
            if (button.getActionCommand().equals("MODAL_OK")) {
                // Closing clears the field so destroy will not remove and dispose the same modal
                // again.
                modal.getOwner().remove(modal);
                modal.dispose();
                modal = null;
            }
        }
    }

    private void handleReleaseCode() {
        APIResult apiResult;
        // The isAnonymous flag set at construction picks the release call; both calls take the
        // queue id and the typed code.
        if (!isAnonymous) {
            // getReleaseCode also resets the stored code and the field, so each attempt starts
            // from empty input.
            apiResult = releaseService.releaseJobForCode(queueId, window.getReleaseCode());
        } else {
            apiResult = releaseService.anonymousReleaseJobForCode(queueId, window.getReleaseCode());
        }

        // On success the result data is cast to ReleaseJobResult for the summary; otherwise the
        // error modal uses MODAL_OK, which actionPerformed handles to close it.
        if (apiResult.isSuccess()) {
            ReleaseJobResult releaseResult = (ReleaseJobResult) apiResult.getData();
            modal = ReleaseUtil.buildReleaseCodeSummaryModal(window, this, releaseResult);
            modal.show();
        } else {
            modal = new ModalOk(window, this, "secure.releaseGeneralError", "MODAL_OK");
            modal.show();
        }
    }
}
