/*
 * Stand-in of the device SDK (jp.co.ricoh.dsdk.xlet): the sub-states of energy saving.
 */
package jp.co.ricoh.dsdk.xlet;

/**
 * A sub-state of energy saving, with its code.
 */
public final class XletSubStateEnum {

	/** The device powers down to save energy. */
	public static final XletSubStateEnum PWD_ENERGY = new XletSubStateEnum(1);

	private final int value;

	private XletSubStateEnum(int value) {
		this.value = value;
	}

	/**
	 * @return the code of the sub-state
	 */
	public int getValue() {
		return value;
	}
}
