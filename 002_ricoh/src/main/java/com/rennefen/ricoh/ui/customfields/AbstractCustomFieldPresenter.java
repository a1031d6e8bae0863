/*
 * Base presenter for custom-field prompts. It keeps the current page of values loaded from the
 * copier service, the page count and an optional parent value for linked fields. The constructor
 * reads the exact-match setting from the current user session and loads the first page, so a
 * session must exist before a presenter is built. setWindow and destroy detach and dispose the
 * previous window, and the USE_LAST button sends navigation to the last-used-fields step.
 */
package com.rennefen.ricoh.ui.customfields;

import com.rennefen.clientservices.service.APIResult;
import com.rennefen.models.customfield.CustomFieldValueSearch;
import com.rennefen.prompt.EmbeddedPromptCustomField;
import com.rennefen.ricoh.ApplicationController;
import com.rennefen.ricoh.listeners.IUserActivityListener;
import com.rennefen.ricoh.ui.base.AbstractWindow;
import com.rennefen.ricoh.ui.enums.NavigationEnum;
import com.rennefen.ricoh.ui.widget.ClickButton;

import java.util.ArrayList;
import java.util.List;

import jp.co.ricoh.dsdk.panel.event.ActionEvent;

public abstract class AbstractCustomFieldPresenter extends AbstractPromptPresenter {

    /**
     * Narrowed by the cast in setWindow; null until a window is set and again after destroy.
     */
    protected CustomFieldWindow window;
    protected EmbeddedPromptCustomField prompt;
    /**
     * Raw list of the values on the page shown; each lookup replaces it rather than appending to
     * it.
     */
    protected List customFieldValues;
    protected int currentPage = 1;
    protected int totalPages;
    /**
     * Only a positive id is sent as the parent filter; zero means no parent.
     */
    protected int parentValueId;
    /**
     * Read once at construction, so later changes to the copier setting do not reach this
     * presenter.
     */
    protected boolean exactMatchDisabled;

    public AbstractCustomFieldPresenter(IUserActivityListener userActivityListener, EmbeddedPromptCustomField prompt) {
        super(userActivityListener);
        customFieldValues = new ArrayList();
        this.prompt = prompt;
        this.exactMatchDisabled = ApplicationController.getCurrentUserSession().getEmbeddedSession().getCopier().getPromptSettings().isDisableExactMatch();
        initFirstSelection();
    }
    
    /**
     * Initialize the pagination data for the first selection.
     */
    private void initFirstSelection() {
        // Asks for page 1 with up to 5 values and an empty search term, with no parent filter.
        CustomFieldValueSearch search = new CustomFieldValueSearch();
        search.setFieldId(prompt.getId());
        search.setPageNumber(1);
        search.setSearchFor("");
        search.setPageSize(5);
        APIResult result = ApplicationController.getCurrentUserSession().getCopierService().getCustomFieldValues(search);
        // a failed lookup leaves no values to show; a search asks again
        CustomFieldValueSearch valueSearch = result.isSuccess() ? (CustomFieldValueSearch) result.getData() : new CustomFieldValueSearch();
        this.customFieldValues = valueSearch.getMatchingValues();
        this.totalPages = valueSearch.getPageCount();
    }
    
    /**
     * Initialize the pagination data for child lookups.
     */
    public void initChildFirstSelection() {
        // Makes the same first-page request, but filtered by parentValueId once setParentValueId
        // has set a positive id. Call it after that setter, or the list is not narrowed.
        CustomFieldValueSearch search = new CustomFieldValueSearch();
        search.setFieldId(prompt.getId());
        search.setPageNumber(1);
        search.setSearchFor("");
        search.setPageSize(5);
        if (this.parentValueId > 0)
            search.setParentValueId(parentValueId);
        APIResult result = ApplicationController.getCurrentUserSession().getCopierService().getCustomFieldValues(search);
        // a failed lookup leaves no values to show; a search asks again
        CustomFieldValueSearch valueSearch = result.isSuccess() ? (CustomFieldValueSearch) result.getData() : new CustomFieldValueSearch();
        this.customFieldValues = valueSearch.getMatchingValues();
        this.totalPages = valueSearch.getPageCount();
    }

    @Override
    public void actionPerformed(ActionEvent actionEvent) {
        super.actionPerformed(actionEvent);
        if (actionEvent.getSource() instanceof ClickButton) {
            ClickButton button = (ClickButton) actionEvent.getSource();
            String action = button.getActionCommand();
            if (AbstractCustomFieldWindow.USE_LAST.equals(action)) {
                windowMediator.next(NavigationEnum.LAST_USED_FIELDS);
            }
        }
    }

    @Override
    public void setWindow(AbstractWindow window) {
        // The previous window is removed from its parent and disposed before the new one is taken.
        if (this.window != null) {
            this.window.getParent().remove(this.window);
            this.window.dispose();
            this.window = null;
        }
        // Any window type other than CustomFieldWindow throws ClassCastException here.
        this.window = (CustomFieldWindow) window;
    }

    public EmbeddedPromptCustomField getPrompt() {
        return prompt;
    }

    public void setPrompt(EmbeddedPromptCustomField prompt) {
        this.prompt = prompt;
    }
    
    public void setParentValueId(int parentValueId) {
        this.parentValueId = parentValueId;
    }

    @Override
    public void destroy() {
        // The null check lets destroy run when no window was set, or after an earlier destroy.
        if (this.window != null) {
            this.window.getParent().remove(window);
            this.window.dispose();
            this.window = null;
        }
    }
}
