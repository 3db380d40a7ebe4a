package net.drarazo.mama;

/**
 * Cycle lengths, in days, that the due-date screens offer and accept.
 */
public final class AppConfig {

	/** Cycle length shown before the user picks one. */
	public static final int defaultDays = 28;

	/** Shortest cycle length accepted. */
	public static final int minDays = 20;

	/** Longest cycle length accepted. */
	public static final int maxDays = 45;

	private AppConfig() {
	}
}
