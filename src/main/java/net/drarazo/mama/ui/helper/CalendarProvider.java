package net.drarazo.mama.ui.helper;

import java.util.Calendar;

/**
 * Today's date for date calculations.
 */
public final class CalendarProvider {

	private CalendarProvider() {
	}

	/**
	 * Today at 00:00:00.000, local time.
	 */
	public static Calendar today() {
		Calendar today = Calendar.getInstance();
		today.set(Calendar.HOUR_OF_DAY, 0);
		today.set(Calendar.MINUTE, 0);
		today.set(Calendar.SECOND, 0);
		today.set(Calendar.MILLISECOND, 0);
		return today;
	}
}
