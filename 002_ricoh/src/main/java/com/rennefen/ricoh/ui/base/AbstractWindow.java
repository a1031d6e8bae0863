/*
 * Base for full-screen panel windows. The constructor sizes the window to its owner frame,
 * registers it for its own key events, paints the header and footer, and then calls the subclass's
 * initializeComponents. Hard digit keys reach receiveHardKey, and text from the soft keyboard
 * reaches receiveKeyboardText; subclasses implement both. The action listener passed in is the
 * presenter that the subclass buttons report to.
 */
package com.rennefen.ricoh.ui.base;

import com.rennefen.ricoh.ui.IHardKeyListener;
import com.rennefen.ricoh.ui.ISoftKeyboardListener;
import com.rennefen.ricoh.ui.util.StyleFactory;
import com.rennefen.util.LogManager;

import jp.co.ricoh.dsdk.panel.Frame;
import jp.co.ricoh.dsdk.panel.ImageIconAppendException;
import jp.co.ricoh.dsdk.panel.SoftKeyboard;
import jp.co.ricoh.dsdk.panel.SoftKeyboardOpenException;
import jp.co.ricoh.dsdk.panel.Text;
import jp.co.ricoh.dsdk.panel.Window;
import jp.co.ricoh.dsdk.panel.event.ActionListener;
import jp.co.ricoh.dsdk.panel.event.KeyEvent;
import jp.co.ricoh.dsdk.panel.event.KeyListener;

public abstract class AbstractWindow extends Window implements ISoftKeyboardListener, IHardKeyListener, KeyListener {
	private static final long serialVersionUID = 5596838065446087679L;

	public static final String SHOW_KEYBOARD = "ShowKeyboard";
	public static final String OK = "OK";
	public static final String BACK = "BACK";
	public static final String NETWORK_LOGIN = "NetworkLogin";
	protected SoftKeyboard keyboard;
	protected ActionListener actionListener;
	
    public AbstractWindow(Frame owner, ActionListener actionListener)  {
        super(owner);
        // Assigned before initializeComponents runs, because subclasses hand actionListener to
        // their buttons there; any later and those buttons would register null.
        this.actionListener = actionListener;
        init(owner);
        initializeComponents();
    }
    
    /**
     * Initialize basic attributes of the window.
     * 
     * @param owner
     *            owner frame of the window
     */
    private void init(Frame owner) {
        setBounds(0, 0, owner.getWidth(), owner.getHeight());
        
        this.addKeyListener(this);

        // A failed icon append is printed and does not stop construction, so the window is still
        // built.
        try {
			StyleFactory.paintHeader(this);
			StyleFactory.paintFooter(this);
		} catch (ImageIconAppendException e) {
			e.printStackTrace();
		}
    }

    /**
     * Initialize child components of the window.
     */
    protected abstract void initializeComponents();    

    /**
     * Turns hard-key codes into characters for receiveHardKey; for example, key code 7 becomes '7'
     * through Character.forDigit(7, 10). Codes with no branch are ignored.
     */
    public void keyPressed(KeyEvent event) {
        int intKeyCode = event.getKeyCode();
        // Key codes 0-9 are digit keys; key code 10 enters a '.'
        if (0 <= intKeyCode && 9 >= intKeyCode) {
            char c = Character.forDigit(intKeyCode, 10);
            receiveHardKey(c);
        } else if(13 == intKeyCode) { 
        } else if(33 == intKeyCode) {
        } else if(34 == intKeyCode) {
        } else if(11 == intKeyCode) {
        } else if(10 == intKeyCode) {
            receiveHardKey('.');
        }
    }

	@Override
	public void keyReleased(KeyEvent event) {
	}

	@Override
	public void keyTyped(KeyEvent event) {
	}
    
    /**
     * Displays a on screen keyboard for entering text.
     * 
     * @param label
     *            The label prompt text
     * @param initialValue
     *            The initial value to be entered into the text box
     * @param isPassword
     *            Indicates if the input type is to be masked (password)
     */
    protected void showKeyboard(String label, String initialValue, boolean isPassword) {
        // Each call builds a new keyboard and overwrites the field; the listener below reads the
        // field when the key arrives.
        keyboard = new SoftKeyboard(this, new Text(label));
        keyboard.setPassword(isPassword);
        keyboard.setEcho(initialValue);
        keyboard.addKeyListener(new KeyListener() {
			
			@Override
			public void keyTyped(KeyEvent event) {}
			
			@Override
			public void keyReleased(KeyEvent event) {}
			
			@Override
			public void keyPressed(KeyEvent event) {
				// When the keyboard reports key code 250, its whole current text is handed to
				// receiveKeyboardText.
				if(250 == event.getKeyCode())
					receiveKeyboardText(keyboard.getStrdata());
			}
		});
        
        try {
            keyboard.show();
        } catch (SoftKeyboardOpenException e) {
            LogManager.getLogger().error("Could not show keyboard.", e);
            // The field is cleared to null rather than keeping a keyboard that never opened.
            keyboard = null;
        }
    }
    
    public void dispose() {
        super.dispose();
        // Drops the presenter reference after the panel disposes the window, so a disposed window
        // no longer holds its listener.
        this.actionListener = null;
    }    
}
