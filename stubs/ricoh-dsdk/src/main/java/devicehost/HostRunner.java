/*
 * Stand-in of the device's part (the host runner): loads an Xlet by name as the device does, gives
 * it its context (arguments, a thread group, the panel's root frame), and runs one-line commands
 * that stand for a user at the operation panel and for the machine at work.
 */
package devicehost;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.StringTokenizer;

import javax.usb.UsbHostManager;

import devicehost.usb.CardReaderDevice;
import devicehost.usb.VirtualUsbServices;
import jp.co.ricoh.dsdk.auth.Subject;
import jp.co.ricoh.dsdk.auth.external.ColorModeName;
import jp.co.ricoh.dsdk.auth.external.DetectionCopyEvent;
import jp.co.ricoh.dsdk.auth.external.DetectionEvent;
import jp.co.ricoh.dsdk.auth.external.DetectionFaxSendEvent;
import jp.co.ricoh.dsdk.auth.external.DetectionPrinterEvent;
import jp.co.ricoh.dsdk.auth.external.DetectionScannerEvent;
import jp.co.ricoh.dsdk.auth.external.DetectionSystem;
import jp.co.ricoh.dsdk.auth.external.DuplexModeName;
import jp.co.ricoh.dsdk.auth.external.ExternalLoginContext;
import jp.co.ricoh.dsdk.panel.Button;
import jp.co.ricoh.dsdk.panel.Component;
import jp.co.ricoh.dsdk.panel.Container;
import jp.co.ricoh.dsdk.panel.Dialog;
import jp.co.ricoh.dsdk.panel.Frame;
import jp.co.ricoh.dsdk.panel.Label;
import jp.co.ricoh.dsdk.panel.LabelArea;
import jp.co.ricoh.dsdk.panel.OperationPanel;
import jp.co.ricoh.dsdk.panel.SoftKeyboard;
import jp.co.ricoh.dsdk.panel.Window;
import jp.co.ricoh.dsdk.system.LockMachineState;
import jp.co.ricoh.dsdk.xlet.Xlet;
import jp.co.ricoh.dsdk.xlet.XletContext;

/**
 * Runs an Xlet on the host. A press reaches the windows from the top-most down to the first
 * modal dialog. Commands: screen, press TEXT, type TEXT, key N, card DATA,
 * copy SIZEID bw|color [duplex] [PAGES], print SIZEID bw|color [PAGES], scan bw|color [PAGES],
 * fax [PAGES], sleep MS, pause, resume, quit.
 */
public class HostRunner {

	private static final String ARGS_PROPERTY = "jp.co.ricoh.dsdk.xlet.args";
	private static final String THREAD_GROUP_PROPERTY = "jp.co.ricoh.dsdk.xlet.threadGroup";
	private static final long SETTLE_LIMIT = 20000;
	private static final long SETTLE_POLL = 25;
	private static final int SETTLE_QUIET_POLLS = 6;

	private final String xletClassName;
	private final String[] xletArgs;
	private ThreadGroup threadGroup;
	private Xlet xlet;
	private StringBuffer output = new StringBuffer();

	/**
	 * Prepares to run the Xlet class with its KEY=VALUE arguments.
	 */
	public HostRunner(String xletClassName, String[] xletArgs) {
		this.xletClassName = xletClassName;
		this.xletArgs = xletArgs;
	}

	/**
	 * Loads the Xlet, initialises and starts it, and waits until its panel is idle.
	 * @throws Exception if the Xlet cannot be loaded, initialised or started
	 */
	public void start() throws Exception {
		setDefault("dsdk.panel.panelsize", "WVGA");
		setDefault("dsdk.machine.serialcode", "HOST0000001");
		threadGroup = new ThreadGroup("xlet");
		Frame rootFrame = new Frame();
		setPanelSize(rootFrame, System.getProperty("dsdk.panel.panelsize"));
		final Container container = new Container();
		rootFrame.add(container);
		xlet = (Xlet) Class.forName(xletClassName).newInstance();
		Throwable failure = runInXlet(new XletCall() {
			void run() throws Exception {
				xlet.initXlet(new HostContext(container));
				xlet.startXlet();
			}
		});
		if (failure instanceof Exception) {
			throw (Exception) failure;
		} else if (failure != null) {
			throw new Exception(failure);
		}
	}

	private static void setDefault(String name, String value) {
		if (System.getProperty(name) == null) {
			System.setProperty(name, value);
		}
	}

	private static void setPanelSize(Frame frame, String panelSize) {
		if ("HVGA".equals(panelSize)) {
			frame.setSize(640, 240);
		} else if ("uWVGA".equals(panelSize)) {
			frame.setSize(480, 272);
		} else if ("SVGA".equals(panelSize)) {
			frame.setSize(800, 600);
		} else {
			frame.setSize(800, 480);
		}
	}

	/**
	 * Runs one command and waits until the panel is idle.
	 * @return what the command printed
	 */
	public synchronized String execute(String commandLine) {
		output = new StringBuffer();
		String line = commandLine.trim();
		int space = line.indexOf(' ');
		String command = space < 0 ? line : line.substring(0, space);
		String rest = space < 0 ? "" : line.substring(space + 1).trim();
		try {
			if ("screen".equals(command)) {
				printScreen();
			} else if ("press".equals(command)) {
				press(rest);
			} else if ("type".equals(command)) {
				type(rest);
			} else if ("key".equals(command)) {
				key(Integer.parseInt(rest));
			} else if ("card".equals(command)) {
				getCardReader().swipe(rest);
				settle();
			} else if ("copy".equals(command) || "print".equals(command) || "scan".equals(command)
					|| "fax".equals(command)) {
				detect(command, rest);
			} else if ("sleep".equals(command)) {
				Thread.sleep(Long.parseLong(rest));
			} else if ("pause".equals(command)) {
				runInXlet(new XletCall() {
					void run() {
						xlet.pauseXlet();
					}
				});
			} else if ("resume".equals(command)) {
				runInXlet(new XletCall() {
					void run() throws Exception {
						xlet.startXlet();
					}
				});
			} else if ("quit".equals(command)) {
				runInXlet(new XletCall() {
					void run() throws Exception {
						xlet.destroyXlet(true);
					}
				});
			} else {
				println("error: unknown command: " + command);
			}
		} catch (Exception e) {
			println("error: " + e);
		}
		return output.toString();
	}

	private void printScreen() {
		Window[] windows = Window.getVisibleWindows();
		for (int i = 0; i < windows.length; i++) {
			String name = windows[i].getClass().getName();
			boolean modal = windows[i] instanceof Dialog && ((Dialog) windows[i]).isModal();
			println("== " + name.substring(name.lastIndexOf('.') + 1) + (modal ? " (modal)" : "") + " ==");
			printComponents(windows[i]);
		}
		SoftKeyboard keyboard = SoftKeyboard.getOpenKeyboard();
		if (keyboard != null) {
			println("== keyboard: " + keyboard + " ==");
		}
		Subject subject = ExternalLoginContext.getLoggedIn();
		println("-- panel " + (LockMachineState.getInstance().isLockedPanelRelease() ? "locked" : "unlocked")
				+ ", device login: " + (subject == null ? "none" : subject.toString()));
	}

	private void printComponents(Container container) {
		Component[] components = container.getComponents();
		for (int i = 0; i < components.length; i++) {
			Component component = components[i];
			if (!component.isVisible()) {
				continue;
			}
			if (component instanceof Label) {
				printText(((Label) component).getText());
			} else if (component instanceof LabelArea) {
				String[] lines = ((LabelArea) component).getLines();
				for (int j = 0; j < lines.length; j++) {
					printText(lines[j]);
				}
			} else if (component instanceof Button) {
				Button button = (Button) component;
				println("[" + button.getLabel() + "] (" + button.getActionCommand() + ")"
						+ (button.isEnabled() ? "" : " disabled"));
			} else if (component instanceof Container) {
				printComponents((Container) component);
			}
		}
	}

	private void printText(String text) {
		if (text.length() > 0) {
			println(text);
		}
	}

	private void press(String text) {
		Window[] windows = Window.getVisibleWindows();
		for (int i = windows.length - 1; i >= 0; i--) {
			final Button button = findButton(windows[i], text);
			if (button != null) {
				runInXlet(new XletCall() {
					void run() {
						button.press();
					}
				});
				return;
			}
			if (windows[i] instanceof Dialog && ((Dialog) windows[i]).isModal()) {
				break;
			}
		}
		println("error: no button: " + text);
	}

	private Button findButton(Container container, String text) {
		Component[] components = container.getComponents();
		for (int i = 0; i < components.length; i++) {
			Component component = components[i];
			if (!component.isVisible()) {
				continue;
			}
			if (component instanceof Button) {
				Button button = (Button) component;
				if (button.isEnabled() && (text.equals(button.getLabel()) || text.equals(button.getActionCommand()))) {
					return button;
				}
			} else if (component instanceof Container) {
				Button button = findButton((Container) component, text);
				if (button != null) {
					return button;
				}
			}
		}
		return null;
	}

	private void type(final String text) {
		final SoftKeyboard keyboard = SoftKeyboard.getOpenKeyboard();
		if (keyboard == null) {
			println("error: no soft keyboard is open");
			return;
		}
		runInXlet(new XletCall() {
			void run() {
				keyboard.finish(text);
			}
		});
	}

	private void key(final int keyCode) {
		runInXlet(new XletCall() {
			void run() {
				OperationPanel.getInstance().fireKey(keyCode);
				Window[] windows = Window.getVisibleWindows();
				if (windows.length > 0) {
					windows[windows.length - 1].fireKey(keyCode);
				}
			}
		});
	}

	private void detect(String command, String arguments) {
		StringTokenizer tokens = new StringTokenizer(arguments);
		String[] args = new String[tokens.countTokens()];
		for (int i = 0; i < args.length; i++) {
			args[i] = tokens.nextToken();
		}
		boolean copy = "copy".equals(command);
		int index = 0;
		int paperSize = 0;
		ColorModeName colorMode = null;
		DuplexModeName duplexMode = DuplexModeName.CHARGE_FACE_1;
		int pages = 1;
		try {
			if (copy || "print".equals(command)) {
				paperSize = Integer.parseInt(args[index++]);
			}
			if (!"fax".equals(command)) {
				colorMode = toColorMode(args[index++]);
			}
			if (copy && index < args.length && "duplex".equals(args[index])) {
				duplexMode = DuplexModeName.CHARGE_FACE_2;
				index++;
			}
			if (index < args.length) {
				pages = Integer.parseInt(args[index++]);
			}
		} catch (RuntimeException e) {
			index = -1;
		}
		if (index != args.length) {
			println("error: usage: " + command + (copy ? " SIZEID bw|color [duplex]" : "print".equals(command)
					? " SIZEID bw|color" : "scan".equals(command) ? " bw|color" : "") + " [PAGES]");
			return;
		}
		final DetectionEvent[] events = new DetectionEvent[pages];
		for (int i = 0; i < pages; i++) {
			if (copy) {
				events[i] = new DetectionCopyEvent(paperSize, colorMode, duplexMode);
			} else if ("print".equals(command)) {
				events[i] = new DetectionPrinterEvent(paperSize, colorMode);
			} else if ("scan".equals(command)) {
				events[i] = new DetectionScannerEvent(colorMode);
			} else {
				events[i] = new DetectionFaxSendEvent();
			}
		}
		runInXlet(new XletCall() {
			void run() {
				for (int i = 0; i < events.length; i++) {
					DetectionSystem.deliver(events[i]);
				}
			}
		});
	}

	private static ColorModeName toColorMode(String name) {
		if ("bw".equals(name)) {
			return ColorModeName.CHARGE_BLACK;
		} else if ("color".equals(name)) {
			return ColorModeName.CHARGE_FULLCOLOR;
		}
		throw new IllegalArgumentException(name);
	}

	private CardReaderDevice getCardReader() throws Exception {
		return ((VirtualUsbServices) UsbHostManager.getUsbServices()).getCardReader();
	}

	/**
	 * Runs the call in the Xlet's thread group, as the device's event thread would, then settles.
	 * A failure is printed.
	 */
	private Throwable runInXlet(final XletCall call) {
		final Throwable[] failure = new Throwable[1];
		Thread thread = new Thread(threadGroup, "xlet call") {
			public void run() {
				try {
					call.run();
				} catch (Throwable t) {
					failure[0] = t;
				}
			}
		};
		thread.start();
		try {
			thread.join(SETTLE_LIMIT);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
		settle();
		if (failure[0] != null) {
			println("error: " + failure[0]);
			failure[0].printStackTrace();
		}
		return failure[0];
	}

	/**
	 * Waits until no thread of the Xlet runs and the card reader has handed out its reports.
	 */
	private void settle() {
		long end = System.currentTimeMillis() + SETTLE_LIMIT;
		int quietPolls = 0;
		while (quietPolls < SETTLE_QUIET_POLLS && System.currentTimeMillis() < end) {
			try {
				Thread.sleep(SETTLE_POLL);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
				return;
			}
			quietPolls = isBusy() ? 0 : quietPolls + 1;
		}
	}

	private boolean isBusy() {
		Thread[] threads = new Thread[threadGroup.activeCount() + 16];
		int count = threadGroup.enumerate(threads);
		for (int i = 0; i < count; i++) {
			if (threads[i].getState() == Thread.State.RUNNABLE) {
				return true;
			}
		}
		try {
			return getCardReader().isDelivering();
		} catch (Exception e) {
			return false;
		}
	}

	private void println(String line) {
		output.append(line).append('\n');
	}

	/**
	 * Runs the Xlet given by the system property devicehost.xlet (com.rennefen.ricoh.MainXlet by
	 * default) with the KEY=VALUE arguments, then runs the commands read from standard input, one a
	 * line, printing what each prints, until quit or the end of the input.
	 */
	public static void main(String[] args) throws Exception {
		HostRunner runner = new HostRunner(System.getProperty("devicehost.xlet", "com.rennefen.ricoh.MainXlet"), args);
		runner.start();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String line = in.readLine();
		while (line != null && !"quit".equals(line.trim())) {
			if (line.trim().length() > 0) {
				System.out.print(runner.execute(line));
				System.out.flush();
			}
			line = in.readLine();
		}
		System.out.print(runner.execute("quit"));
		System.out.flush();
		System.exit(0);
	}

	/**
	 * A call into the Xlet.
	 */
	private abstract static class XletCall {
		abstract void run() throws Exception;
	}

	/**
	 * The context the device gives the Xlet.
	 */
	private class HostContext implements XletContext {

		private final Container container;

		HostContext(Container container) {
			this.container = container;
		}

		public Object getXletProperty(String key) {
			if (ARGS_PROPERTY.equals(key)) {
				return xletArgs;
			} else if (THREAD_GROUP_PROPERTY.equals(key)) {
				return threadGroup;
			}
			return null;
		}

		public Container getContainer() {
			return container;
		}

		public void notifyPaused() {
			println("xlet: paused");
		}
	}
}
