package net.drarazo.mama;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Date;

/**
 * The stored pregnancy dates: the first day of the last period (start date), the due date
 * (period date) and the cycle length. Kept in the app's own preferences.
 */
public class PregnancyInfo {

	private static final String PREFS_NAME = "net.drarazo.mama.pregnancy";

	private static final String KEY_START_DATE = "start_date";

	private static final String KEY_PERIOD_DATE = "period_date";

	private static final String KEY_CYCLE_DAYS = "cycle_days";

	private Date startDate;

	private Date periodDate;

	private int cycleDays;

	public PregnancyInfo(Date startDate, Date periodDate, int cycleDays) {
		this.startDate = startDate;
		this.periodDate = periodDate;
		this.cycleDays = cycleDays;
	}

	/**
	 * Never returns null; with nothing stored the result isEmpty().
	 */
	public static PregnancyInfo load(Context context) {
		SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		long start = prefs.getLong(KEY_START_DATE, -1);
		long period = prefs.getLong(KEY_PERIOD_DATE, -1);
		return new PregnancyInfo(start == -1 ? null : new Date(start),
				period == -1 ? null : new Date(period),
				prefs.getInt(KEY_CYCLE_DAYS, AppConfig.defaultDays));
	}

	public void save(Context context) {
		context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
				.putLong(KEY_START_DATE, startDate.getTime())
				.putLong(KEY_PERIOD_DATE, periodDate.getTime())
				.putInt(KEY_CYCLE_DAYS, cycleDays)
				.apply();
	}

	public boolean isEmpty() {
		return startDate == null || periodDate == null;
	}

	public Date getStartDate() {
		return startDate;
	}

	/**
	 * The due date.
	 */
	public Date getPeriodDate() {
		return periodDate;
	}

	public int getCycleDays() {
		return cycleDays;
	}
}
