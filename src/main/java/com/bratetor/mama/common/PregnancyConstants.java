package com.bratetor.mama.common;

/**
 * Menstrual cycle lengths, in days, used by the due-date screens and date arithmetic.
 */
public final class PregnancyConstants {

    /** Cycle length the 280-day due-date rule assumes. */
    public static final int STANDARD_CYCLE_DAYS = 28;

    /** Cycle length shown before the user picks one. */
    public static final int DEFAULT_PERIOD = 28;

    /** Shortest cycle length accepted. */
    public static final int MIN_PERIOD = 20;

    /** Longest cycle length accepted. */
    public static final int MAX_PERIOD = 45;

    private PregnancyConstants() {
    }
}
