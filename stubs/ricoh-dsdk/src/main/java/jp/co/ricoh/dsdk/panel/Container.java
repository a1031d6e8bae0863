/*
 * Stand-in of the device SDK (jp.co.ricoh.dsdk.panel): a component holding other components in
 * the order they were added.
 */
package jp.co.ricoh.dsdk.panel;

import java.util.ArrayList;
import java.util.List;

/**
 * A component that holds child components.
 */
public class Container extends Component {

	private final List components = new ArrayList();

	/**
	 * Adds a child; it leaves its former container. A null child is ignored.
	 */
	public void add(Component component) {
		if (component == null) {
			return;
		}
		Container former = component.getParent();
		if (former != null) {
			former.remove(component);
		}
		synchronized (components) {
			components.add(component);
		}
		component.setParent(this);
	}

	/**
	 * Removes a child; a component that is not a child is left alone.
	 */
	public void remove(Component component) {
		boolean removed;
		synchronized (components) {
			removed = components.remove(component);
		}
		if (removed) {
			component.setParent(null);
		}
	}

	/**
	 * @return the children in the order they were added
	 */
	public Component[] getComponents() {
		synchronized (components) {
			return (Component[]) components.toArray(new Component[components.size()]);
		}
	}
}
