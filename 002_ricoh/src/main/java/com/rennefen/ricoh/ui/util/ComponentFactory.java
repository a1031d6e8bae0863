/*
 * Builds pre-styled panel labels and click buttons from HVGA-based coordinates. Every builder
 * passes position and size through StyleFactory.setBounds or setLocation, so callers give HVGA
 * values and the current panel size decides the final pixels. Font and button shape come from the
 * StyleFactory singleton. The error label reuses createLabel and only adds a red foreground. The
 * image button takes its size from its loaded icon instead of a width and height.
 */
package com.rennefen.ricoh.ui.util;

import com.rennefen.ricoh.ui.widget.ClickButton;
import com.rennefen.util.LogManager;

import jp.co.ricoh.dsdk.panel.AttributeColor;
import jp.co.ricoh.dsdk.panel.Color;
import jp.co.ricoh.dsdk.panel.HorizontalAlignment;
import jp.co.ricoh.dsdk.panel.ImageIcon;
import jp.co.ricoh.dsdk.panel.Label;
import jp.co.ricoh.dsdk.panel.Text;

/**
 * The Class ComponentFactory.
 */
public class ComponentFactory {

	/**
	 * Creates the label.
	 * 
	 * @param text
	 *            the text
	 * @param x
	 *            the x
	 * @param y
	 *            the y
	 * @param w
	 *            the w
	 * @param h
	 *            the h
	 * @return the label
	 */
	public static Label createLabel(String text, int x, int y, int w, int h) {
		// The text is wrapped in a Text, and the font is the button font, so labels and buttons
		// share one font size per panel.
		Label label = new Label(new Text(text));
		label.setFont(StyleFactory.instance().getButtonFont());
		// x, y, w and h are HVGA-based and scaled here; on a WVGA panel, for example, w=100
		// becomes 125 and h=20 becomes 40.
		StyleFactory.setBounds(label, x, y, w, h);
		label.setHorizontalAlignment(HorizontalAlignment.LEFT);

		return label;

	}

	/**
	 * Creates the error label.
	 * 
	 * @param text
	 *            the text
	 * @param x
	 *            the x
	 * @param y
	 *            the y
	 * @param w
	 *            the w
	 * @param h
	 *            the h
	 * @return the label
	 */
	public static Label createErrorLabel(String text, int x, int y, int w, int h) {
		Label label = createLabel(text, x, y, w, h);

		// A new AttributeColor on which only the foreground is set; everything else about the
		// label is exactly what createLabel produced.
		AttributeColor labelColor = new AttributeColor();
		labelColor.setColor(AttributeColor.Attribute.FG, Color.RED);

		label.setAttributeColor(labelColor);

		return label;
	}

	/**
	 * Creates the green button.
	 * 
	 * @param text
	 *            the text
	 * @param x
	 *            the x
	 * @param y
	 *            the y
	 * @param w
	 *            the w
	 * @param h
	 *            the h
	 * @return the click button
	 */
	public static ClickButton createGreenButton(String text, int x, int y, int w, int h) {
		ClickButton button = new ClickButton(text);

		// Same bounds scaling as labels; the four coloured builders differ only in the shape they
		// take from StyleFactory.
		StyleFactory.setBounds(button, x, y, w, h);
		button.setFont(StyleFactory.instance().getButtonFont());
		button.setShape(StyleFactory.instance().getGreenRoundedBorderButtonShape());

		return button;
	}

	/**
	 * Creates the red button.
	 * 
	 * @param text
	 *            the text
	 * @param x
	 *            the x
	 * @param y
	 *            the y
	 * @param w
	 *            the w
	 * @param h
	 *            the h
	 * @return the click button
	 */
	public static ClickButton createRedButton(String text, int x, int y, int w, int h) {
		ClickButton button = new ClickButton(text);

		StyleFactory.setBounds(button, x, y, w, h);
		button.setFont(StyleFactory.instance().getButtonFont());
		button.setShape(StyleFactory.instance().getRedRoundedBorderButtonShape());

		return button;
	}

	/**
	 * Creates the blue button.
	 * 
	 * @param text
	 *            the text
	 * @param x
	 *            the x
	 * @param y
	 *            the y
	 * @param w
	 *            the w
	 * @param h
	 *            the h
	 * @return the click button
	 */
	public static ClickButton createBlueButton(String text, int x, int y, int w, int h) {
		ClickButton button = new ClickButton(text);

		StyleFactory.setBounds(button, x, y, w, h);
		button.setFont(StyleFactory.instance().getButtonFont());
		// Blue uses the square-border shape, unlike the rounded green and red ones; outside
		// WVGA/SVGA, including uWVGA, that shape is NMLB4.
		button.setShape(StyleFactory.instance().getBlueSquareBorderButtonShape());

		return button;
	}

	/**
	 * Creates the gray button.
	 * 
	 * @param text
	 *            the text
	 * @param x
	 *            the x
	 * @param y
	 *            the y
	 * @param w
	 *            the w
	 * @param h
	 *            the h
	 * @return the click button
	 */
	public static ClickButton createGrayButton(String text, int x, int y, int w, int h) {
		ClickButton button = new ClickButton(text);

		StyleFactory.setBounds(button, x, y, w, h);
		button.setFont(StyleFactory.instance().getButtonFont());
		// Gray uses the monochrome shape, which is BGW_INV on WVGA/SVGA and NMLB4 on every other
		// panel.
		button.setShape(StyleFactory.instance().getMonochromeButton());

		return button;
	}

	/**
	 * Creates the image button.
	 * 
	 * @param imageName
	 *            the image name
	 * @param x
	 *            the x
	 * @param y
	 *            the y
	 * @return the click button
	 */
	public static ClickButton createImageButton(String imageName, int x, int y) {
		// Empty text, since the icon set below is the visible content.
		ClickButton button = new ClickButton("");
		// Only the location is scaled; the size is set from the icon below and is not scaled.
		StyleFactory.setLocation(button, x, y);
		button.setFont(StyleFactory.instance().getButtonFont());
		button.setShape(StyleFactory.instance().getMonochromeButton());

		try {
			// The image is looked up in the folder for the current panel size, so the same name
			// can give a different picture per panel.
			ImageIcon icon = StyleFactory.getImageIcon(imageName);

			button.setIcon(icon);
			// Width and height come straight from the icon's own pixels, so the image file decides
			// the button size.
			button.setSize(icon.getWidth(), icon.getHeight());

		} catch (Exception e) {
			// Any load failure is logged and the button is still returned, with its location, font
			// and shape but no icon and no explicit size.
			LogManager.getLogger().error("Could not load image", e);
		}

		return button;
	}

}
