/*
 * Central source of panel-dependent styling: fonts, button shapes, window dimensions, image
 * folders, truncation lengths and coordinate-scaled placement. Almost every method asks PanelUtil
 * on each call, so results follow the current panel size property rather than anything cached. The
 * exceptions are the header and footer icons, which are loaded once and kept in static fields
 * until cleanup clears them. Placement helpers take HVGA-based coordinates and convert them
 * through CoordinateScaling, except addNewScaledJpgButtonToWindow, which takes WVGA-based ones.
 * Font and shape getters are instance methods reached through the lazily created singleton; the
 * rest are static.
 */
package com.rennefen.ricoh.ui.util;

import com.rennefen.ricoh.ui.widget.ClickButton;

import java.net.URL;

import jp.co.ricoh.dsdk.panel.AttributeColor;
import jp.co.ricoh.dsdk.panel.Button;
import jp.co.ricoh.dsdk.panel.Color;
import jp.co.ricoh.dsdk.panel.Component;
import jp.co.ricoh.dsdk.panel.Font;
import jp.co.ricoh.dsdk.panel.ImageAttribute;
import jp.co.ricoh.dsdk.panel.ImageIcon;
import jp.co.ricoh.dsdk.panel.ImageIconAppendException;
import jp.co.ricoh.dsdk.panel.Label;
import jp.co.ricoh.dsdk.panel.Window;

import org.apache.commons.lang.StringUtils;

/**
 * The Class StyleFactory.
 */
public class StyleFactory {

	/** The ref. */
	private static StyleFactory ref = null;
	
	/** The Constant HEADER_IMAGE_NAME. */
	private static final String HEADER_IMAGE_NAME = "header.bmp";
	
	/** The Constant FOOTER_IMAGE_NAME. */
	private static final String FOOTER_IMAGE_NAME = "footer.bmp";

	/** The Constant HVGA_FOLDER. */
	private static final String HVGA_FOLDER = "HVGA";
	
	/** The Constant SVGA_FOLDER. */
	private static final String SVGA_FOLDER = "SVGA";
	
	/** The Constant UWVGA_FOLDER. */
	private static final String UWVGA_FOLDER = "UWVGA";
	
	/** The Constant WVGA_FOLDER. */
	private static final String WVGA_FOLDER = "WVGA";

	/** The header image. */
	private static ImageIcon headerImage;

	/** The footer image. */
	private static ImageIcon footerImage;

	/** The Constant SHORT_LABEL_LENGTH. */
	private static final int SHORT_LABEL_LENGTH = 25;

	/** The Constant DEFAULT_LABEL_LENGTH. */
	private static final int DEFAULT_LABEL_LENGTH = 50;

	/** The Constant LONG_LABEL_LENGTH. */
	private static final int LONG_LABEL_LENGTH = 75;

	/** The Constant UWVGA_MODIFIER. */
	private static final double UWVGA_MODIFIER = 0.75;

	/** The Constant TRUNCATION_SEPARATOR. */
	private static final String TRUNCATION_SEPARATOR = "...";

	/**
	 * Instance.
	 * 
	 * @return the style factory
	 */
	public static StyleFactory instance() {
		// Created on the first call and reused afterwards; the instance holds no state of its own
		// and only serves to reach the instance getters.
		if (ref == null)
			ref = new StyleFactory();
		return ref;

	}

	/**
	 * Instantiates a new style factory.
	 */
	private StyleFactory() {

	}

	/**
	 * Gets the jpg image scale attribute.
	 * 
	 * @return the jpg image scale attribute
	 */
	public static ImageAttribute getJpgImageScaleAttribute() {
		ImageAttribute imgAttribute = new ImageAttribute();

		float scaleFactor = 1f;

		// The scale factor is 1 on WVGA/SVGA or an unrecognised panel, 0.6 on uWVGA and 0.8 on
		// HVGA; addNewScaledJpgButtonToWindow sizes its buttons with the same factor.
		if (PanelUtil.isUWvga()) {
			scaleFactor = .6f;
		} else if (PanelUtil.isHvga()) {
			scaleFactor = .8f;
		}

		imgAttribute.setScale(scaleFactor);
		imgAttribute.setRotate(ImageAttribute.Rotate.ROTATE_0);

		return imgAttribute;
	}

	/**
	 * Sets the bounds.
	 * 
	 * @param component
	 *            the component
	 * @param x
	 *            the x
	 * @param y
	 *            the y
	 * @param width
	 *            the width
	 * @param height
	 *            the height
	 */
	public static void setBounds(Component component, int x, int y, int width, int height) {

		// Width and height are scaled like x and y, so on uWVGA a 100x20 box at (10, 10) becomes
		// 75x22 at (7, 11).
		component.setBounds(CoordinateScaling.scaleXBaseHvga(x), CoordinateScaling.scaleYBaseHvga(y), CoordinateScaling.scaleXBaseHvga(width), CoordinateScaling.scaleYBaseHvga(height));
	}

	/**
	 * Sets the location.
	 * 
	 * @param component
	 *            the component
	 * @param x
	 *            the x
	 * @param y
	 *            the y
	 */
	public static void setLocation(Component component, int x, int y) {
		component.setLocation(CoordinateScaling.scaleXBaseHvga(x), CoordinateScaling.scaleYBaseHvga(y));

	}

	/**
	 * Sets the size.
	 * 
	 * @param component
	 *            the component
	 * @param width
	 *            the width
	 * @param height
	 *            the height
	 */
	public static void setSize(Component component, int width, int height) {

		// Size-only variant; width goes through the X ratio and height through the Y ratio, the
		// same as in setBounds.
		component.setSize(CoordinateScaling.scaleXBaseHvga(width), CoordinateScaling.scaleYBaseHvga(height));
	}

	/**
	 * Sets the bounds.
	 * 
	 * @param label
	 *            the label
	 * @param x
	 *            the x
	 * @param y
	 *            the y
	 * @param width
	 *            the width
	 * @param height
	 *            the height
	 */
	public static void setBounds(Label label, int x, int y, int width, int height) {

		// Label overload with the same HVGA-based scaling as the Component version.
		label.setBounds(CoordinateScaling.scaleXBaseHvga(x), CoordinateScaling.scaleYBaseHvga(y), CoordinateScaling.scaleXBaseHvga(width), CoordinateScaling.scaleYBaseHvga(height));
	}

	/**
	 * Paint icon.
	 * 
	 * @param icon
	 *            the icon
	 * @param component
	 *            the component
	 * @param x
	 *            the x
	 * @param y
	 *            the y
	 */
	public static void paintIcon(ImageIcon icon, Component component, int x, int y) {

		// Only the position is scaled; the icon is drawn with no ImageAttribute.
		icon.paintIcon(component, CoordinateScaling.scaleXBaseHvga(x), CoordinateScaling.scaleYBaseHvga(y));
	}

	/**
	 * Paint header.
	 * 
	 * @param component
	 *            the component
	 * @throws ImageIconAppendException
	 *             the image icon append exception
	 */
	public static void paintHeader(Component component) throws ImageIconAppendException {
		// Loaded on the first paint and reused until cleanup. A load failure propagates as
		// ImageIconAppendException before the assignment, so the field stays null and the next
		// call tries again.
		if (headerImage == null) {
			headerImage = getImageIcon(HEADER_IMAGE_NAME);
		}

		// Drawn at the top-left corner with a default ImageAttribute, so it is neither scaled nor
		// placed through CoordinateScaling.
		headerImage.paintIcon(component, 0, 0, new ImageAttribute());
	}

	/**
	 * Paint footer.
	 * 
	 * @param component
	 *            the component
	 * @throws ImageIconAppendException
	 *             the image icon append exception
	 */
	public static void paintFooter(Component component) throws ImageIconAppendException {
		if (footerImage == null) {
			footerImage = getImageIcon(FOOTER_IMAGE_NAME);
		}

		// Bottom-aligned using the fixed window height: a footer 40 pixels high on HVGA is drawn
		// at y = 240 - 40 = 200.
		footerImage.paintIcon(component, 0, getWindowHeight() - (footerImage.getHeight()), new ImageAttribute());
	}

	/**
	 * Truncates the label text to avoid either clipping or overlapping text
	 * 
	 * @param source
	 *            the source
	 * @return the string
	 */
	public static String truncateLabelText(String source) {

		return truncateLabelText(source, TruncationType.REGULAR);
	}

	/**
	 * Truncates the label text to avoid either clipping or overlapping text. Can specify the size of the window that's allocated for the text.
	 * 
	 * @param source
	 *            the source
	 * @param type
	 *            the type
	 * @return the string
	 */
	public static String truncateLabelText(String source, TruncationType type) {

		int maxLength = 0;
		if (type == TruncationType.SHORT) {
			maxLength = SHORT_LABEL_LENGTH;

		} else if (type == TruncationType.REGULAR || type == null) {
			maxLength = DEFAULT_LABEL_LENGTH;

		} else if (type == TruncationType.LONG) {
			maxLength = LONG_LABEL_LENGTH;
		}

		if (PanelUtil.isUWvga()) {
			// uWVGA keeps three quarters of the limit, floored: 25 gives 18, 50 gives 37 and 75
			// gives 56.
			maxLength = (int) Math.floor(maxLength * UWVGA_MODIFIER);
		}

		String toReturn;
		// A null string, or one no longer than the limit, is returned unchanged.
		if (source != null && source.length() > maxLength) {
			// Keeps the first middle-3 characters, then the separator, then the last middle
			// characters: with a limit of 50, a 60-character string becomes 22 + 3 + 25 = 50
			// characters.
			int middle = (int) Math.floor(maxLength / 2.0);
			toReturn = new StringBuffer().append(StringUtils.substring(source, 0, middle - TRUNCATION_SEPARATOR.length()))
					.append(TRUNCATION_SEPARATOR)
					.append(StringUtils.substring(source, source.length() - middle)).toString();

		} else {
			toReturn = source;
		}

		return toReturn;

	}

	/**
	 * Gets the window height.
	 * 
	 * @return the window height
	 */
	public static int getWindowHeight() {

		int toReturn;

		// HVGA is tested first. Any property value outside the recognised groups, or a missing
		// one, falls to the last branch.
		if (PanelUtil.isHvga()) {
			toReturn = 240;

		} else if (PanelUtil.isUWvga()) {
			toReturn = 256;

		} else if (PanelUtil.isWvga()) {
			toReturn = 444;

		} else {
			toReturn = 565;
		}

		return toReturn;
	}

	/**
	 * Gets the window width.
	 * 
	 * @return the window width
	 */
	public static int getWindowWidth() {
		int toReturn;

		if (PanelUtil.isHvga()) {
			// HVGA reports a larger width than uWVGA here, and WVGA, SVGA and unrecognised panels
			// all share the same width.
			toReturn = 640;

		} else if (PanelUtil.isUWvga()) {
			toReturn = 480;

		} else if (PanelUtil.isWvga()) {
			toReturn = 800;

		} else {
			toReturn = 800;
		}

		return toReturn;

	}

	/**
	 * Returns an image icon with the specified name, the directory of the image is determined by the resolution of the screen
	 */
	public static ImageIcon getImageIcon(String imageName) throws ImageIconAppendException {
		URL imageUrl;
		String imageDirectory;

		// Because isWvga is also true for SVGA, SVGA panels load from the WVGA folder; the SVGA
		// folder is used only when the property is missing or unrecognised.
		if (PanelUtil.isHvga()) {
			imageDirectory = HVGA_FOLDER;

		} else if (PanelUtil.isUWvga()) {
			imageDirectory = UWVGA_FOLDER;

		} else if (PanelUtil.isWvga()) {
			imageDirectory = WVGA_FOLDER;

		} else {
			imageDirectory = SVGA_FOLDER;
		}

		// The leading slash makes the path absolute from the classpath root, for example
		// /HVGA/header.bmp. getResource returns null for a missing file, and that null goes
		// straight to ImageIcon.
		imageUrl = StyleFactory.class.getResource(new StringBuffer().append("/").append(imageDirectory).append("/").append(imageName).toString());

		return new ImageIcon(imageUrl);
	}

	/**
	 * Gets the attribute color in use.
	 * 
	 * @return the attribute color
	 */
	public static AttributeColor getAttributeColor() {
		// Builds a new object on each call, so a caller can change it without affecting others; it
		// sets a black foreground and a background built from RGB 255, 0, 255.
		AttributeColor labelColor = new AttributeColor();
		labelColor.setColor(AttributeColor.Attribute.FG, Color.BLACK);
		Color c = new Color(255, 0, 255);
		labelColor.setColor(AttributeColor.Attribute.BG, c);

		return labelColor;
	}

	/**
	 * Gets the paragraph font in use.
	 * 
	 * @return the paragraph font
	 */
	public Font getParagraphFont() {
		Font toReturn = Font.F12;

		// Only WVGA/SVGA gets the larger font; uWVGA and HVGA both use F12.
		if (PanelUtil.isWvga()) {
			toReturn = Font.F16;
		}

		return toReturn;
	}

	/**
	 * Gets the button font in use.
	 * 
	 * @return the button font
	 */
	public Font getButtonFont() {

		Font toReturn = Font.F12;

		// F24 on WVGA/SVGA and F12 elsewhere; ComponentFactory uses this for labels as well as
		// buttons.
		if (PanelUtil.isWvga()) {
			toReturn = Font.F24;
		}

		return toReturn;
	}

	/**
	 * Get the title font in use.
	 * 
	 * @return the title font
	 */
	public Font getTitleFont() {
		Font toReturn = Font.F16;

		if (PanelUtil.isWvga()) {
			toReturn = Font.F24;
		}

		return toReturn;
	}

	/**
	 * Gets the red border rounded button shape.
	 * 
	 * @return the red border rounded button shape
	 */
	public Button.Shape getRedBorderRoundedButtonShape() {
		// Returns the same shape as getRedRoundedBorderButtonShape on every panel.
		Button.Shape toReturn = null;

		if (PanelUtil.isWvga()) {
			toReturn = Button.Shape.COL_NML_SYK;

		} else if (PanelUtil.isUWvga()) {
			toReturn = Button.Shape.COL_XB_C_03B;

		} else {
			toReturn = Button.Shape.NMLB4;
		}

		return toReturn;
	}

	/**
	 * Gets the green rounded border button shape.
	 * 
	 * @return the green rounded border button shape
	 */
	public Button.Shape getGreenRoundedBorderButtonShape() {
		Button.Shape toReturn = null;

		if (PanelUtil.isWvga()) {
			toReturn = Button.Shape.COL_NML_CCK;

		} else if (PanelUtil.isUWvga()) {
			toReturn = Button.Shape.COL_XB_C_04B;

		} else {
			toReturn = Button.Shape.NMLB4;
		}

		return toReturn;
	}

	/**
	 * Gets the red rounded border button shape.
	 * 
	 * @return the red rounded border button shape
	 */
	public Button.Shape getRedRoundedBorderButtonShape() {
		Button.Shape toReturn = null;

		if (PanelUtil.isWvga()) {
			toReturn = Button.Shape.COL_NML_SYK;

		} else if (PanelUtil.isUWvga()) {
			toReturn = Button.Shape.COL_XB_C_03B;

		} else {
			toReturn = Button.Shape.NMLB4;
		}

		return toReturn;
	}

	/**
	 * Gets the green square border button shape.
	 * 
	 * @return the green square border button shape
	 */
	public Button.Shape getGreenSquareBorderButtonShape() {
		Button.Shape toReturn;

		// The square-border getters start from NMLB4 and change only on WVGA/SVGA, so uWVGA gets
		// NMLB4, unlike the rounded getters.
		toReturn = Button.Shape.NMLB4;

		if (PanelUtil.isWvga()) {
			toReturn = Button.Shape.COL_XB_C_04B;
		}

		return toReturn;
	}

	/**
	 * Gets the red square border button shape.
	 * 
	 * @return the red square border button shape
	 */
	public Button.Shape getRedSquareBorderButtonShape() {
		Button.Shape toReturn;

		toReturn = Button.Shape.NMLB4;

		if (PanelUtil.isWvga()) {
			toReturn = Button.Shape.COL_XB_C_03B;
		}

		return toReturn;

	}

	/**
	 * Gets the blue square border button shape.
	 * 
	 * @return the blue square border button shape
	 */
	public Button.Shape getBlueSquareBorderButtonShape() {
		Button.Shape toReturn;

		toReturn = Button.Shape.NMLB4;

		if (PanelUtil.isWvga()) {
			toReturn = Button.Shape.COL_XB_C_02B;
		}

		return toReturn;
	}

	/**
	 * Gets the monochrome button in use.
	 * 
	 * @return the monochrome button
	 */
	public Button.Shape getMonochromeButton() {
		Button.Shape toReturn;

		toReturn = Button.Shape.NMLB4;

		if (PanelUtil.isWvga()) {
			toReturn = Button.Shape.BGW_INV;
		}

		return toReturn;
	}

	/**
	 * Paint icon.
	 * 
	 * @param icon
	 *            the icon
	 * @param component
	 *            the component
	 * @param x
	 *            the x
	 * @param y
	 *            the y
	 * @param jpgImageScaleAttribute
	 *            the jpg image scale attribute
	 */
	public static void paintIcon(ImageIcon icon, Component component, int x, int y, ImageAttribute jpgImageScaleAttribute) {
		// The position is HVGA-based and scaled, while the caller's attribute decides the image's
		// scale and rotation.
		int _x = CoordinateScaling.scaleXBaseHvga(x);
		int _y = CoordinateScaling.scaleYBaseHvga(y);
		icon.paintIcon(component, _x, _y, jpgImageScaleAttribute);
	}

	/**
	 * Adds the new scaled jpg button to a Window to match the rest of the image sizing
	 * 
	 * @param icon
	 *            the icon
	 * @param button
	 *            the button
	 * @param window
	 *            the window
	 * @param x
	 *            the x
	 * @param y
	 *            the y
	 */
	public static void addNewScaledJpgButtonToWindow(ImageIcon icon, ClickButton button, Window window, int x, int y) {

		// The button size is the icon's pixel size times the panel's scale factor: a 200x100 icon
		// on HVGA gives 160x80.
		int width = (int) (icon.getWidth() * getJpgImageScaleAttribute().getScale());
		int height = (int) (icon.getHeight() * getJpgImageScaleAttribute().getScale());

		// Unlike the other helpers, this position is WVGA-based: on HVGA, (100, 100) becomes (80,
		// 50).
		int scaledX = CoordinateScaling.scaleXBaseWvga(x);
		int scaledY = CoordinateScaling.scaleYBaseWvga(y);

		button.setBounds(scaledX, scaledY, width, height);
		// A fixed shape whatever the panel size; the button is made active before it is added to
		// the window.
		button.setShape(Button.Shape.COL_XFAX_01B);
		button.setActive(true);

		window.add(button);
		// The icon is painted at the button's own position with the same scale factor, so the
		// drawn image lines up with the button bounds computed above.
		icon.paintIcon(window, scaledX, scaledY, getJpgImageScaleAttribute());
	}

	public static void cleanup() {
		// Drops the cached header and footer icons, so the next paint reloads them for whatever
		// panel size property is set at that time.
		headerImage = null;
		footerImage = null;
	}

}
