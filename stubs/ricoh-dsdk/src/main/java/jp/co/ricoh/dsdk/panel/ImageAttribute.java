/*
 * Stand-in of the device SDK (jp.co.ricoh.dsdk.panel): how an image is painted.
 */
package jp.co.ricoh.dsdk.panel;

/**
 * The scale and rotation of a painted image.
 */
public class ImageAttribute {

	private float scale = 1f;
	private Rotate rotate = Rotate.ROTATE_0;

	/**
	 * Sets the scale, 1 for the image's own size.
	 */
	public void setScale(float scale) {
		this.scale = scale;
	}

	/**
	 * @return the scale
	 */
	public float getScale() {
		return scale;
	}

	/**
	 * Sets the rotation.
	 */
	public void setRotate(Rotate rotate) {
		this.rotate = rotate;
	}

	/**
	 * A rotation of an image.
	 */
	public static final class Rotate {

		/** Not rotated. */
		public static final Rotate ROTATE_0 = new Rotate();

		private Rotate() {
		}
	}
}
