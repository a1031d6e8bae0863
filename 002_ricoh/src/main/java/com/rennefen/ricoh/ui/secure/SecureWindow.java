/*
 * Lays out the secure release screen and keeps its job rows in step with the presenter. The fixed
 * controls (column headers, navigation, action and paging buttons, and the release code field) are
 * built in initializeComponents. Each button carries one of the public command constants that the
 * shared action listener dispatches on. Each job on a page becomes a row made of a selectable name
 * button, a date label and a compatibility label. These are kept in three lists, so clearJobs
 * removes exactly those components before the next page is added. The release code is kept in a
 * StringBuffer, fed by the on-screen keyboard or hardware keys and mirrored into the text field.
 */
package com.rennefen.ricoh.ui.secure;

import com.rennefen.models.job.ReleaseJob;
import com.rennefen.models.job.ReleaseJobList;
import com.rennefen.ricoh.ApplicationController;
import com.rennefen.ricoh.ui.base.AbstractWindow;
import com.rennefen.ricoh.ui.util.ComponentFactory;
import com.rennefen.ricoh.ui.util.StyleFactory;
import com.rennefen.ricoh.ui.widget.ClickButton;
import com.rennefen.ricoh.ui.widget.SecureJobButton;
import com.rennefen.ricoh.ui.widget.TextField;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import jp.co.ricoh.dsdk.panel.Font;
import jp.co.ricoh.dsdk.panel.Frame;
import jp.co.ricoh.dsdk.panel.HorizontalAlignment;
import jp.co.ricoh.dsdk.panel.Label;
import jp.co.ricoh.dsdk.panel.event.ActionEvent;
import jp.co.ricoh.dsdk.panel.event.ActionListener;

public class SecureWindow extends AbstractWindow {
	
	/**
	 * Action commands shared with SecurePresenter, which compares each click's command with these
	 * values.
	 */
	public static final String PRINT = "PRINT";
	public static final String PRINT_ALL = "PRINT_ALL"; 
	public static final String DELETE = "DELETE";
	public static final String REFRESH = "REFRESH";
	public static final String RELEASE = "RELEASE";
	public static final String GOTO_COPY = "GOTO_COPY";
	public static final String LOGOUT = "LOGOUT";
	public static final String PAGE_UP = "PAGE_UP";
	public static final String PAGE_DOWN = "PAGE_DOWN";	
	private static final int COLUMN_PADDING = 10;
	private static final int COLUMN_TEXT_HEIGHT = 22;
	private static final int COLUMN_HEADER_Y = 40;
	/**
	 * Rows start one text height below the header, at 40 + 22 = 62.
	 */
	private static final int COLUMN_Y = COLUMN_HEADER_Y + COLUMN_TEXT_HEIGHT;
	private static final int DOC_NAME_COLUMN_X = COLUMN_PADDING;
	private static final int DOC_NAME_COLUMN_WIDTH = 325;
	/**
	 * Each column starts one padding after the previous one ends: the date column at 10 + 325 + 10
	 * = 345, and the compatibility column at 345 + 150 + 10 = 505, ending at 540.
	 */
	private static final int DATE_COLUMN_X = DOC_NAME_COLUMN_X + DOC_NAME_COLUMN_WIDTH + COLUMN_PADDING;
	private static final int DATE_COLUMN_WIDTH = 150;
	private static final int COMPATIBILITY_COLUMN_X = DATE_COLUMN_X + DATE_COLUMN_WIDTH + COLUMN_PADDING;
	private static final int COMPATIBILITY_COLUMN_WIDTH = 35;
	/**
	 * Holds the release code itself; the text field only displays it.
	 */
	private StringBuffer releaseCode = new StringBuffer();
	/**
	 * Components added for the current page, kept so they can be removed again. The three lists
	 * grow together, one entry per row.
	 */
	private List jobButtons = new ArrayList();
	private List dateLabels = new ArrayList();
	private List compatibilityLabels = new ArrayList();
	private ClickButton releaseButton;
	private ClickButton releaseAllButton;
	private ClickButton deleteButton;
	private ClickButton refreshButton;
	private TextField releaseCodeField;
	private ClickButton releaseCodeButton;
	private ClickButton logoutButton;
	private ClickButton customFieldButton;
	private ClickButton pageUpButton;
	private ClickButton pageDownButton;
	
    
	public SecureWindow(Frame owner, ActionListener actionListener) {
		super(owner, actionListener);
	}

    public void receiveKeyboardText(String text) {
    	// Keyboard text replaces the whole code, while receiveHardKey appends one character.
    	releaseCode = new StringBuffer(text);
    	releaseCodeField.setText(releaseCode.toString());
    	repaint();
    }

    
    public void receiveHardKey(char key) {
    	// Each hardware key press appends a single character to the stored code.
    	releaseCode.append(key);
    	releaseCodeField.setText(releaseCode.toString());
    	repaint();
    }
    
    public void showKeyboard() {
    	// Seeds the keyboard with the code entered so far.
    	showKeyboard("ReleaseCode", releaseCode.toString(), false);
    }
    
    public void hidePageUpButton() {
    	pageUpButton.setVisible(false);
    	repaint();
    }
    
    public void showPageUpButton() {
    	pageUpButton.setVisible(true);
    	repaint();
    }
    
    public void hidePageDownButton() {
    	pageDownButton.setVisible(false);
    	repaint();
    }
    
    public void showPageDownButton() {
    	pageDownButton.setVisible(true);
    	repaint();
    }
    
    public String getJobCode(){
    	return releaseCode.toString();
    }
    
    public void clearJobCode() {
    	// Resets the stored code and the displayed text together, so getJobCode then returns an
    	// empty string.
    	releaseCode = new StringBuffer();
    	releaseCodeField.setText("");
    	repaint();
    }
    
    /**
     * Removes only the per-page rows. The headers and buttons from initializeComponents stay.
     */
    public void clearJobs() {
    	clearJobButtons();
    	clearDateLabels();
    	clearCompatibilityLabels();
    	repaint();
    }

	private void clearCompatibilityLabels() {
		Iterator labels = compatibilityLabels.iterator();
    	while (labels.hasNext()) {
			Label label = (Label) labels.next();
			remove(label);
		}
    	// Emptied after removal, so a later clear does not try to remove the same labels again.
    	compatibilityLabels.clear();
	}

	private void clearDateLabels() {
		Iterator labels = dateLabels.iterator();
    	while (labels.hasNext()) {
			Label label = (Label) labels.next();
			remove(label);
		}
    	dateLabels.clear();
	}

	private void clearJobButtons() {
		Iterator jobs = jobButtons.iterator();
    	while (jobs.hasNext()) {
			SecureJobButton jobButton = (SecureJobButton) jobs.next();
			remove(jobButton);
		}
    	jobButtons.clear();
	}
    
    public void updateJobs(ReleaseJobList jobList) {
    	int yPos = 0;
    	// Local row counter for layout, unrelated to the presenter's page number.
    	int currentIndex = 0;
    	Iterator jobs = jobList.getPagedList().iterator();
    	while (jobs.hasNext()) {
			ReleaseJob job = (ReleaseJob) jobs.next();
			// Long document names are shortened by StyleFactory before display.
			String displayName = StyleFactory.truncateLabelText(job.getDocumentName());
			// Rows step by 23, one pixel more than the 22-pixel height, so rows 0, 1 and 2 start
			// at y 62, 85 and 108.
			yPos = COLUMN_Y + (currentIndex++ * 23);
			// Final so the anonymous listener below can reach this row's button.
			final SecureJobButton jobButton = new SecureJobButton(displayName);
			jobButton.setJobId(job.getSecureJobId());
			// The presenter's listener gets each press so it can track the job id, and the second
			// listener flips the button's own selected state.
			jobButton.addActionListener(actionListener);
			// toggles the selection state of the job row on each press
			jobButton.addActionListener(new ActionListener(){
				public void actionPerformed(ActionEvent e) {
					jobButton.flip();
					repaint();
				}
			});
			jobButton.setEnabled(true);
			StyleFactory.setBounds(jobButton, DOC_NAME_COLUMN_X, yPos, DOC_NAME_COLUMN_WIDTH, COLUMN_TEXT_HEIGHT);
			jobButtons.add(jobButton);
			add(jobButton);
			// Dates are formatted with the server's date-time preference from the current session.
			String formattedDate = getFormattedDate(job.getReleaseDate());
			Label dateLabel = ComponentFactory.createLabel(formattedDate, DATE_COLUMN_X, yPos, DATE_COLUMN_WIDTH, COLUMN_TEXT_HEIGHT);
			dateLabel.setFont(Font.F12);
			dateLabels.add(dateLabel);
			add(dateLabel);
			// Whether the job can be released picks which of the two key strings is given as the
			// label text.
			String compatibilityText = job.isCanRelease() ? "general.yes" : "general.no";
			Label compatibilityLabel = ComponentFactory.createLabel(compatibilityText, COMPATIBILITY_COLUMN_X, yPos, COMPATIBILITY_COLUMN_WIDTH, COLUMN_TEXT_HEIGHT);
			compatibilityLabel.setFont(Font.F12);
			compatibilityLabels.add(compatibilityLabel);
			add(compatibilityLabel);
		}    
    	// One repaint after all rows are added, not one per row.
    	repaint();
    }

	private String getFormattedDate(Date date) {
		return ApplicationController.getCurrentUserSession().getEmbeddedSession().getServerSettings().getDateTimePreference().format(date, true);
	}

	protected void initializeComponents() {
    	// Headers use the same x and width constants as the rows, so each header lines up with its
    	// column.
    	Label docNameLabel = ComponentFactory.createLabel("secure.docname", DOC_NAME_COLUMN_X, COLUMN_HEADER_Y, DOC_NAME_COLUMN_WIDTH, COLUMN_TEXT_HEIGHT);
    	docNameLabel.setHorizontalAlignment(HorizontalAlignment.CENTER);
    	docNameLabel.setFont(Font.F16);
	    add(docNameLabel);
	    Label dateSubLabel = ComponentFactory.createLabel("secure.date", DATE_COLUMN_X, COLUMN_HEADER_Y, DATE_COLUMN_WIDTH, COLUMN_TEXT_HEIGHT);
	    dateSubLabel.setFont(Font.F16);
	    add(dateSubLabel);
	    Label compatibleSubLabel = ComponentFactory.createLabel("secure.compatible", COMPATIBILITY_COLUMN_X, COLUMN_HEADER_Y, COMPATIBILITY_COLUMN_WIDTH, COLUMN_TEXT_HEIGHT);
	    compatibleSubLabel.setFont(Font.F12);
	    add(compatibleSubLabel);
	    
	    // Top bar: the copy navigation button at x 10 and logout at x 160, both at y 5.
	    logoutButton = ComponentFactory.createGreenButton("general.logout", 160, 5, 75, 20);
	    logoutButton.addActionListener(actionListener);
	    logoutButton.setActionCommand(LOGOUT);
	    add(logoutButton);
	    
	    customFieldButton = ComponentFactory.createBlueButton("start.copy", 10, 5, 140, 20);
	    customFieldButton.addActionListener(actionListener);
	    customFieldButton.setActionCommand(GOTO_COPY);
	    add(customFieldButton);
	    
	    // Bottom row at y 185, from right to left: print all at 520, print at 440, delete at 355
	    // and refresh at 270, with the code field and its release button at the left.
	    releaseAllButton = ComponentFactory.createGreenButton("secure.printall", 520, 185, 90, 20);
	    releaseAllButton.addActionListener(actionListener);
	    releaseAllButton.setActionCommand(PRINT_ALL);
	    add(releaseAllButton);
	    
	    releaseButton = ComponentFactory.createGreenButton("secure.print", 440, 185, 75, 20);
	    releaseButton.addActionListener(actionListener);
	    releaseButton.setActionCommand(PRINT);
	    add(releaseButton);
	    
	    deleteButton = ComponentFactory.createRedButton("secure.delete", 355, 185, 75, 20);
	    deleteButton.addActionListener(actionListener);
	    deleteButton.setActionCommand(DELETE);
	    add(deleteButton);
	    
	    refreshButton = ComponentFactory.createBlueButton("secure.refresh", 270, 185, 75, 20);
	    refreshButton.addActionListener(actionListener);
	    refreshButton.setActionCommand(REFRESH);
	    add(refreshButton);
		
		// The field carries the ShowKeyboard command, which SecurePresenter checks to open the
		// keyboard when the field is pressed.
		releaseCodeField = new TextField(false);
		releaseCodeField.setSelected(true);
		releaseCodeField.setActionCommand("ShowKeyboard");
		releaseCodeField.setFont(StyleFactory.instance().getButtonFont());
		releaseCodeField.addActionListener(actionListener);
		StyleFactory.setBounds(releaseCodeField, 10, 185, 120, 20);
		add(releaseCodeField);
		
		releaseCodeButton = ComponentFactory.createGreenButton("start.release", 133, 185, 75, 20);
	    releaseCodeButton.addActionListener(actionListener);
	    releaseCodeButton.setActionCommand(RELEASE);
	    add(releaseCodeButton);
	    
	    // Paging buttons sit at x 590 beside the list, up at y 40 and down at y 147.
	    // SecurePresenter shows or hides them after each fetch.
	    pageUpButton = ComponentFactory.createImageButton("up.bmp", 590, 40);
	    pageUpButton.setActionCommand(PAGE_UP);
	    pageUpButton.addActionListener(actionListener);
	    add(pageUpButton);
	    
	    pageDownButton = ComponentFactory.createImageButton("down.bmp", 590, 147);
	    pageDownButton.setActionCommand(PAGE_DOWN);
	    pageDownButton.addActionListener(actionListener);
	    add(pageDownButton);
	}

}
