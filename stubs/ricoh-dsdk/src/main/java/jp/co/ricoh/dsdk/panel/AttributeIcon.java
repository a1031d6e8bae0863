/*
 * Stand-in of the device SDK (jp.co.ricoh.dsdk.panel): a built-in icon of the panel. The
 * application only names the type (in button constructors).
 */
package jp.co.ricoh.dsdk.panel;

/**
 * A built-in icon of the panel.
 */
public class AttributeIcon {
}
