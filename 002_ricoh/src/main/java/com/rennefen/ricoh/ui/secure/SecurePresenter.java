/*
 * Runs the secure print release screen. It reads the copier's release queue and the release
 * service from the current user session, loads one page of the user's held jobs into the window,
 * and turns button presses into release, delete, refresh, paging and navigation actions. Each
 * service call returns an APIResult, and its success flag picks either the follow-up step or a
 * ModalOk error dialog. Selected job ids collect in a list as rows are toggled, and every page
 * load drops them, so a selection never spans pages. Presses on plain buttons count as replies to
 * the open modal, which is closed before the reply is acted on.
 */
package com.rennefen.ricoh.ui.secure;

import com.rennefen.clientservices.service.APIResult;
import com.rennefen.clientservices.service.IReleaseJobWebApiService;
import com.rennefen.enums.ReleaseSortOption;
import com.rennefen.models.job.ReleaseJobList;
import com.rennefen.models.job.ReleaseJobResult;
import com.rennefen.ricoh.ApplicationController;
import com.rennefen.ricoh.listeners.IUserActivityListener;
import com.rennefen.ricoh.ui.base.AbstractPresenter;
import com.rennefen.ricoh.ui.base.AbstractWindow;
import com.rennefen.ricoh.ui.enums.NavigationEnum;
import com.rennefen.ricoh.ui.nav.IWindowMediator;
import com.rennefen.ricoh.ui.util.ReleaseUtil;
import com.rennefen.ricoh.ui.widget.ClickButton;
import com.rennefen.ricoh.ui.widget.ModalDialog;
import com.rennefen.ricoh.ui.widget.ModalOk;
import com.rennefen.ricoh.ui.widget.ModalOkCancel;
import com.rennefen.ricoh.ui.widget.SecureJobButton;
import com.rennefen.ricoh.ui.widget.TextField;
import com.rennefen.util.LogManager;

import java.util.ArrayList;
import java.util.List;

import jp.co.ricoh.dsdk.panel.Button;
import jp.co.ricoh.dsdk.panel.event.ActionEvent;

import org.apache.commons.lang.StringUtils;

public class SecurePresenter extends AbstractPresenter {

	private IWindowMediator mediator;
	private SecureWindow window;
	/**
	 * The copier's release queue, read once at construction and sent with every release and
	 * job-list request.
	 */
	private int queueId;
	private int pageSize;
	/**
	 * One-based page number sent to the service. It is reset to 1 on refresh and after a
	 * successful bulk release or delete.
	 */
	private int currentIndex;
	/**
	 * Integer ids of the toggled rows on the shown page. The list is raw, so entries are cast back
	 * to Integer when read.
	 */
	private List selectedJobs;
	/**
	 * The dialog that is open now, if any. handleModal disposes it and sets it back to null.
	 */
	private ModalDialog modal;
	private IReleaseJobWebApiService service;

	private static final String CONFIRM_DELETE_ACTION = "CONFIRM_DELETE";
	private static final String CANCEL_DELETE_ACTION = "CANCEL_DELETE";
	
	
	public SecurePresenter(IUserActivityListener userActivityListener) {
		super(userActivityListener);
		queueId = ApplicationController.getCurrentUserSession().getEmbeddedSession().getCopier().getReleaseToQueueId();
		service = ApplicationController.getCurrentUserSession().getReleaseService();
		// With five jobs on a page and rows 23 pixels apart, the last row starts at 62 + 4 * 23 =
		// 154, above the action buttons at y 185.
		pageSize = 5;
		// Pages are numbered from 1, the same floor that pageUp enforces.
		currentIndex = 1;
		selectedJobs = new ArrayList();
		LogManager.getLogger().debug(new StringBuffer().append("Started secure presenter:: queue: ").append(queueId).toString());
	}

	public void setWindow(AbstractWindow window) {
		this.window = (SecureWindow) window;
	}

	public void showWindow() {
		window.show();
		// Each showing loads the page at currentIndex again.
		fetchJobs();
	}

	public void destroy() {
		// The window is detached from its parent before it is disposed. Afterwards window is null,
		// so the presenter cannot drive it again.
		window.getParent().remove(window);
		window.dispose();
		window = null;
	}

	public void setWindowMediator(IWindowMediator windowMediator) {
		mediator = windowMediator;
	}

	public void actionPerformed(ActionEvent actionEvent) {
		LogManager.getLogger().trace(new StringBuffer().append("Secure Presenter: source: ").append(actionEvent.getSource()).toString());
		
		// The base class sees every event first, and the branches below then dispatch on the type
		// of the source.
		super.actionPerformed(actionEvent);
		// SecureJobButton and ClickButton are tested before the plain Button branch. If they are
		// also panel Buttons, moving the Button test up would send their presses to handleModal.
		if (actionEvent.getSource() instanceof TextField) {
			TextField textField = (TextField) actionEvent.getSource();
			if ("ShowKeyboard".equals(textField.getActionCommand())) {
				window.showKeyboard();
			} 			
		} else if (actionEvent.getSource() instanceof SecureJobButton) {
			SecureJobButton jobButton = (SecureJobButton) actionEvent.getSource();
			handleJobSelect(jobButton);
		} else if (actionEvent.getSource() instanceof ClickButton) {
			ClickButton button = (ClickButton) actionEvent.getSource();
			handleClickButton(button.getActionCommand());
		} else if (actionEvent.getSource() instanceof Button) {
			Button button = (Button) actionEvent.getSource();
			// Any other Button is taken to be a modal's reply button, and its action command
			// carries the reply.
			handleModal(button.getActionCommand());
		}
	}

	private void handleJobSelect(SecureJobButton jobButton) {
		// Boxed so that remove matches by value. An int would be read as a list index instead.
		Integer jobId = new Integer(jobButton.getJobId());
		if (jobButton.isSelected()) {
			selectedJobs.add(jobId);
		} else {
			selectedJobs.remove(jobId);
		}
	}
	
	private void handleModal(String actionCommand) {
		// The modal is closed before its command is acted on, so deleteJobs can open a new one in
		// the same field.
		modal.getOwner().remove(modal);
		modal.dispose();
		modal = null;
		// Any other command, such as MODAL_OK or CANCEL_DELETE, only closes the dialog.
		if (CONFIRM_DELETE_ACTION.equals(actionCommand)) {
			deleteJobs();
		} 
	}
	
	/**
	 * Copies the selected ids into an int array in selection order. An empty selection gives an
	 * empty array.
	 */
	private int[] getSelectedJobs(){
		int[] jobs = new int[selectedJobs.size()];
		for(int i = 0; i < jobs.length; i++) {
			Integer jobId = (Integer) selectedJobs.get(i);
			jobs[i] = jobId.intValue();
		}
		return jobs;
	}
	
	private void releaseAllJobs() {
		// Releases all of the user's held jobs to the queue, whatever is selected or shown.
		APIResult apiResult = service.releaseAllJobsForUser(queueId);
		if (apiResult.isSuccess()) {
			ReleaseJobResult releaseResult = (ReleaseJobResult) apiResult.getData();
			modal = ReleaseUtil.buildReleaseSummaryModal(window, this, releaseResult);
			modal.show();
			// Reloads from page 1, which also clears the selection.
			currentIndex = 1;
			fetchJobs();
		} else {
			modal = new ModalOk(window, this, "secure.releaseGeneralError", "MODAL_OK");
			modal.show();
		}
	}

	private void deleteJobs() {
		// Reached only through the confirm dialog that confirmDelete opens.
		APIResult apiResult = service.deleteJobs(getSelectedJobs());
		if (apiResult.isSuccess()) {
			currentIndex = 1;
			fetchJobs();
		} else {
			// Unlike the release error dialogs, this one also shows the service's own message.
			modal = new ModalOk(window, this, "secure.releaseDeleteError", apiResult.getMessage(), "MODAL_OK");
			modal.show();
		}
	}

	private void releaseJobForCode() {
		String code = window.getJobCode();
		APIResult apiResult = service.releaseJobForCode(queueId, code);
		LogManager.getLogger().debug(new StringBuffer().append("Release job for code: ").append(apiResult).toString());
		// The code is cleared whether or not the release succeeds, so a rejected code must be
		// entered again.
		window.clearJobCode();
		if (apiResult.isSuccess()) {
			ReleaseJobResult releaseResult = (ReleaseJobResult) apiResult.getData();
			// Unlike the bulk releases, this path does not reload the job list.
			modal = ReleaseUtil.buildReleaseCodeSummaryModal(window, this, releaseResult);
			modal.show();
		} else {
			modal = new ModalOk(window, this, "secure.releaseGeneralError", "MODAL_OK");
			modal.show();
		}
	}

	private void releaseJobs() {
		// With nothing selected, a notice is shown and no service call is made.
		if (selectedJobs.size() > 0) {
			// Same method name as in releaseAllJobs, but this overload takes the selected ids
			// first and the queue second.
			APIResult apiResult = service.releaseAllJobsForUser(getSelectedJobs(), queueId);
			if (apiResult.isSuccess()) {
				ReleaseJobResult releaseResult = (ReleaseJobResult) apiResult.getData();
				modal = ReleaseUtil.buildReleaseSummaryModal(window, this, releaseResult);
				modal.show();
				currentIndex = 1;
				fetchJobs();
			} else {
				modal = new ModalOk(window, this, "secure.releaseGeneralError", "MODAL_OK");
				modal.show();
			}
		} else {
			modal = new ModalOk(window, this, "secure.releaseNoJobs", "MODAL_OK");
			modal.show();
		}
	}

	private void fetchJobs() {
		// The sort order is read from the copier settings on each fetch. Only OLDEST_FIRST sends
		// true; every other option sends false.
		ReleaseSortOption sortOption = ApplicationController.getCurrentUserSession().getEmbeddedSession().getCopier().getReleaseListOrder();
		APIResult result = service.getReleasableJobsForUserAndQueue(queueId,
																	pageSize,
																	currentIndex,
																	sortOption == ReleaseSortOption.OLDEST_FIRST);
		// On failure the shown rows, the selection and the paging buttons are left as they were.
		if (!result.isSuccess()) {
			modal = new ModalOk(window, this, "error.general", "MODAL_OK");
			modal.show();
			return;
		}
		ReleaseJobList jobList = (ReleaseJobList) result.getData();
		updatePagination(jobList);
		// The selection is dropped because the rows that hold those ids are about to be removed.
		selectedJobs.clear();
		window.clearJobs();
		window.updateJobs(jobList);
	}

	private void confirmDelete() {
		if (selectedJobs.size() > 0) {
			modal = new ModalOkCancel(window, this, "secure.deleteconfirm", CONFIRM_DELETE_ACTION, CANCEL_DELETE_ACTION);
			modal.show();
		} else {
			modal = new ModalOk(window, this, "secure.releaseNoJobs","MODAL_OK");
			modal.show();
		}
	}

	private void updatePagination(ReleaseJobList jobList) {
		// Example with pageCount 3: a returned page index of 1 shows only Down, currentIndex 3
		// shows only Up, and currentIndex 2 shows both. A count of 0 or 1 hides both buttons.
		if (jobList.getPageCount() <= 1) {
			window.hidePageDownButton();
			window.hidePageUpButton();
		} else if(jobList.getPageIndex() == 1) {
			window.hidePageUpButton();
			window.showPageDownButton();
		} else if(jobList.getPageCount() == currentIndex) {
			window.hidePageDownButton();
			window.showPageUpButton();
		} else {
			window.showPageUpButton();
			window.showPageDownButton();
		}
	}

	private void pageUp() {
		// Clamped at 1, so a page-up from the first page reloads page 1 instead of asking for page
		// 0.
		currentIndex--;
		if (currentIndex == 0) {
			currentIndex = 1;
		}
		fetchJobs();
	}

	private void pageDown() {
		// There is no upper bound here. updatePagination hides the Down button on the last page
		// instead.
		currentIndex++;
		fetchJobs();
	}

	private void handleClickButton(String action) {
		LogManager.getLogger().trace(new StringBuffer().append("secure presenter:: handling click for ").append(action).toString());
		// StringUtils.equals accepts a null command, which matches none of the cases and is
		// ignored.
		if (StringUtils.equals(SecureWindow.PRINT, action)) {
			releaseJobs();
		} else if(StringUtils.equals(SecureWindow.PRINT_ALL, action)) {
			releaseAllJobs();
		} else if(StringUtils.equals(SecureWindow.DELETE,action)) {
			confirmDelete();
		} else if(StringUtils.equals(SecureWindow.REFRESH, action)) {
			// Refresh always returns to page 1.
			currentIndex = 1;
			fetchJobs();
		} else if(StringUtils.equals(SecureWindow.RELEASE,action)) {
			releaseJobForCode();
		} else if(StringUtils.equals(SecureWindow.LOGOUT, action)) {
			// Navigation goes through the mediator, so setWindowMediator must have been called
			// first.
			mediator.next(NavigationEnum.LOGOUT);
		} else if(StringUtils.equals(SecureWindow.GOTO_COPY, action)) {
			mediator.next(NavigationEnum.GOTO_COPY);
		} else if(StringUtils.equals(SecureWindow.PAGE_UP, action)) {
			pageUp();
		} else if(StringUtils.equals(SecureWindow.PAGE_DOWN, action)) {
			pageDown();
		}
	}

}
