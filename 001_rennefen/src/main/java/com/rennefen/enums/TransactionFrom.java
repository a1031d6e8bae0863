package com.rennefen.enums;

/**
 * Where a saved job comes from. The code is sent as "TransactionFrom" with a
 * saved job: 0 for COPY_JOB.
 */
public final class TransactionFrom {

	public static final TransactionFrom COPY_JOB = new TransactionFrom(0, "CopyJob");

	private final int type;
	private final String name;

	private TransactionFrom(int type, String name) {
		this.type = type;
		this.name = name;
	}

	/**
	 * @return the code sent to the server
	 */
	public int toInteger() {
		return type;
	}

	@Override
	public String toString() {
		return "TransactionFrom [type=" + name + "]";
	}
}
