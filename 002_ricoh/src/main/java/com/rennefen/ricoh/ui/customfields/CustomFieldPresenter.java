/*
 * Drives a custom-field prompt: it shows pages of five values as buttons, searches and pages
 * through the copier service, and records the user's choice. A button tap, a single exact-code
 * search result, or an exact code typed before OK all end in selectValue. OK moves on only once a
 * value is selected; otherwise, and when a lookup fails, a modal OK dialog opens, and clicking its
 * button closes it. currentPage and totalPages are shared by search, paging and the state of the
 * paging buttons.
 */
package com.rennefen.ricoh.ui.customfields;

import com.rennefen.UserSession;
import com.rennefen.clientservices.service.APIResult;
import com.rennefen.models.customfield.CustomFieldValue;
import com.rennefen.models.customfield.CustomFieldValueSearch;
import com.rennefen.prompt.EmbeddedPromptCustomField;
import com.rennefen.prompt.EmbeddedPrompts;
import com.rennefen.ricoh.ApplicationController;
import com.rennefen.ricoh.listeners.IUserActivityListener;
import com.rennefen.ricoh.ui.widget.ClickButton;
import com.rennefen.ricoh.ui.widget.CustomFieldButton;
import com.rennefen.ricoh.ui.widget.ModalDialog;
import com.rennefen.ricoh.ui.widget.ModalOk;
import com.rennefen.ricoh.ui.widget.TextField;
import com.rennefen.util.LogManager;

import jp.co.ricoh.dsdk.panel.Button;
import jp.co.ricoh.dsdk.panel.event.ActionEvent;

import org.apache.commons.lang.StringUtils;

public class CustomFieldPresenter extends AbstractCustomFieldPresenter {

    /**
     * The open dialog, kept so that its OK click and destroy can remove and dispose it; null when
     * no dialog is open.
     */
    private ModalDialog modal;
    
    private static final String MODAL_OK = "MODAL_OK";

    public CustomFieldPresenter(IUserActivityListener userActivityListener, EmbeddedPromptCustomField prompt) {
        super(userActivityListener, prompt);
    }

    @Override
    public void showWindow() {
        // Buttons are built from the stored first page only when the window has none yet;
        // otherwise the current buttons stay.
        if (!window.hasCustomFieldButton()) {
            window.hideMessage();
            window.addCustomFieldButtons(this.customFieldValues, prompt.getSelectedValue(), prompt.getField());
        }
        window.setTitle(prompt.getCustomFieldName());
        this.updatePagingButtons();
        if (prompt.isOption()) {
            window.hideSearch();
        }
        window.show();
    }

    @Override
    public void actionPerformed(ActionEvent actionEvent) {
        LogManager.getLogger().debug("source: " + actionEvent.getSource());
        super.actionPerformed(actionEvent);
        // The first matching type wins, so a source that matches several branches is handled only
        // by the earliest one.
        if (actionEvent.getSource() instanceof CustomFieldButton) {
            CustomFieldButton button = (CustomFieldButton) actionEvent.getSource();
            selectValue(button.getCustomFieldValue());
        } else if (actionEvent.getSource() instanceof ClickButton) {
            ClickButton button = (ClickButton) actionEvent.getSource();
            this.handleClickButton(button.getActionCommand());
        } else if (actionEvent.getSource() instanceof TextField) {
            TextField textField = (TextField) actionEvent.getSource();
            if (CustomFieldWindow.SHOW_KEYBOARD.equals(textField.getActionCommand())) {
                window.showKeyboard();
            }
        } else if (actionEvent.getSource() instanceof Button) {
            Button button = (Button) actionEvent.getSource();
            // The dialogs opened here are given MODAL_OK as their command, so this click detaches
            // and disposes the dialog.
            if (button.getActionCommand().equals(MODAL_OK)) {
                this.modal.getOwner().remove(modal);
                this.modal.dispose();
                this.modal = null;
            }
        }
    }
    
    /**
     * Selects the value through the job prompts, which clear the value of a linked child field.
     */
    private void selectValue(CustomFieldValue value) {
        EmbeddedPrompts prompts = ApplicationController.getCurrentUserSession().getJobPrompts();
        prompt.setSelectedValue(value);
        // Storing the prompt back at its own index passes the change through the job prompts list.
        prompts.set(prompts.indexOf(prompt), prompt);
    }

    private void handleClickButton(String actionCommand) {
    	UserSession userSession = ApplicationController.getCurrentUserSession();
        if (CustomFieldWindow.NEXT.equals(actionCommand)) {
            // With no value chosen and exact match allowed, OK tries the typed text as a code.
            // "AB12" is looked up for this field under the current parent id, while "ab*" is
            // skipped.
            if (prompt.getSelectedValue() == null && !exactMatchDisabled) {
                String search = window.getSearchValue();
                if (!StringUtils.isEmpty(search) && !StringUtils.contains(search, "*")) {
                    APIResult apiResult = userSession.getCopierService().getCustomFieldValue(prompt.getId(), parentValueId, search);
                    if (apiResult.isSuccess()) {
                    	CustomFieldValue fieldValue = (CustomFieldValue) apiResult.getData();
                    	selectValue(fieldValue);
                    }
                }
            }
            // Checked again after the lookup, so a value found from the typed code counts as
            // selected.
            if (prompt.getSelectedValue() != null) {
                super.handleNavigationNext();
            } else {
                modal = new ModalOk(window, this, "prompt.noSelection", MODAL_OK);
                modal.show();
            }
        } else if (CustomFieldWindow.BACK.equals(actionCommand)) {
            windowMediator.back();
        } else if (CustomFieldWindow.SEARCH.equals(actionCommand)) {
            this.currentPage = 1;
            CustomFieldValueSearch search = createSearch();
            APIResult apiResult = userSession.getCopierService().getCustomFieldValues(search);
            // On failure the error dialog opens, and the current buttons and page count are left
            // as they are.
            if (!apiResult.isSuccess()) {
                showSearchError();
                return;
            }
            CustomFieldValueSearch result = (CustomFieldValueSearch) apiResult.getData();
            // Updated before the exact-match check, so the page count follows the latest search
            // even when that check navigates away.
            this.totalPages = result.getPageCount();
            
            boolean exactMatchFound = false;
            if (!this.exactMatchDisabled) {
                exactMatchFound = this.handleExactMatch(result);                
            }

            if (!exactMatchFound) {
                if (result.hasValues()) {
                    window.hideMessage();
                    window.addCustomFieldButtons(result.getMatchingValues(), prompt.getSelectedValue(), prompt.getField());
                    this.updatePagingButtons();
                } else {
                    window.clearCustomFieldButtons();
                    window.showMessage("prompt.noValues");
                    window.togglePagination(false, false);                    
                }
            }           
        } else if (CustomFieldWindow.PAGE_UP.equals(actionCommand)) {
            // Page 1 is the lower bound; for example, page 3 of 4 loads page 2, and page 1 does
            // nothing.
            if (this.currentPage == 1)
                return;
            else
                this.currentPage--;
            this.paginateCustomFields();
        } else if (CustomFieldWindow.PAGE_DOWN.equals(actionCommand)) {
            // Stops on the last page; page 3 of 4 loads page 4, and page 4 does nothing.
            if (this.currentPage == this.totalPages)
                return;
            else
                this.currentPage++;
            this.paginateCustomFields();
        }    	
    }
    
    /**
     * Loads and shows the current page of available options for selection.
     */
    private void paginateCustomFields() {
    	// Repeats the search with the window's current term and currentPage; the page count from
    	// the last search is kept.
    	UserSession userSession = ApplicationController.getCurrentUserSession();
        CustomFieldValueSearch search = this.createSearch();
        APIResult apiResult = userSession.getCopierService().getCustomFieldValues(search);
        if (!apiResult.isSuccess()) {
            showSearchError();
            return;
        }
        CustomFieldValueSearch result = (CustomFieldValueSearch) apiResult.getData();
        window.addCustomFieldButtons(result.getMatchingValues(), prompt.getSelectedValue(), prompt.getField());
        this.updatePagingButtons();
    }
    
    private void showSearchError() {
        modal = new ModalOk(window, this, "error.general", MODAL_OK);
        modal.show();
    }

    private void updatePagingButtons() {
        // Arrows turn on only when there is more than one page. With 4 pages, page 1 enables only
        // down and page 4 enables only up; with 1 page both are off.
        window.togglePagination(this.totalPages > 1 && this.currentPage > 1, this.totalPages > 1 && this.currentPage < this.totalPages);
    }

    /**
     * Handle exact match logic.
     * 
     * @param result
     *            the search result to check for a single exact match
     * @return true if an exact match was selected
     */
    private boolean handleExactMatch(CustomFieldValueSearch result) {
        boolean exactMatchFound = false;
        // Only a single-value result qualifies. Its code is compared with the search term ignoring
        // case, so searching "ab12" selects code "AB12" and moves on.
        if (result.getMatchingValues().size() == 1) {
            CustomFieldValue value = (CustomFieldValue) result.getMatchingValues().get(0);
            String code = value.getCode().toLowerCase();
            String searchValue = result.getSearchFor().toLowerCase();
            if (code.equals(searchValue)) {
                exactMatchFound = true;
                selectValue(value);
                super.handleNavigationNext();
            }
        }
        return exactMatchFound;
    }

    /**
     * Create a CustomFieldValueSearch object based on the current window parameters.
     * 
     * @return the search for the current page and search value
     */
    private CustomFieldValueSearch createSearch() {
        CustomFieldValueSearch search = new CustomFieldValueSearch();
        search.setFieldId(prompt.getId());
        search.setPageNumber(currentPage);
        search.setSearchFor(window.getSearchValue());
        search.setPageSize(5);
        if (parentValueId > 0)
            search.setParentValueId(parentValueId);
        return search;
    }

    @Override
    public void destroy() {
        // After the window is disposed, any open dialog is also detached from its owner and
        // disposed.
        super.destroy();
        if (this.modal != null) {
            this.modal.getOwner().remove(modal);
            this.modal.dispose();
            this.modal = null;
        }
    }
}
