package com.rennefen.enums;

/**
 * Whether a saved job is tracked. The code is sent as "TrackOption" with a
 * saved job: 0 for TRACK_ONLY, 1 for IGNORE.
 */
public final class TrackOption {

	public static final TrackOption TRACK_ONLY = new TrackOption(0, "TrackOnly");
	public static final TrackOption IGNORE = new TrackOption(1, "Ignore");

	private final int type;
	private final String name;

	private TrackOption(int type, String name) {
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
		return "TrackOption [type=" + name + "]";
	}
}
