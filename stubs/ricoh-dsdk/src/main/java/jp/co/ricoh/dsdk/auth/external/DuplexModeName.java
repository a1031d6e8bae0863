/*
 * Stand-in of the device SDK (jp.co.ricoh.dsdk.auth.external): the duplex mode of a copy.
 */
package jp.co.ricoh.dsdk.auth.external;

/**
 * One-sided or two-sided.
 */
public final class DuplexModeName {

	/** One-sided. */
	public static final DuplexModeName CHARGE_FACE_1 = new DuplexModeName("CHARGE_FACE_1");
	/** Two-sided. */
	public static final DuplexModeName CHARGE_FACE_2 = new DuplexModeName("CHARGE_FACE_2");

	private final String name;

	private DuplexModeName(String name) {
		this.name = name;
	}

	/**
	 * @return the name of the mode
	 */
	public String toString() {
		return name;
	}
}
