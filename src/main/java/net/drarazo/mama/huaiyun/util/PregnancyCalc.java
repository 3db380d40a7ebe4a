package net.drarazo.mama.huaiyun.util;

import com.bratetor.mama.common.util.PregnancyDateUtils;

import net.drarazo.mama.PregnancyInfo;
import net.drarazo.mama.YunApplication;
import net.drarazo.mama.ui.helper.CalendarProvider;

import java.util.Date;

/**
 * Due date and pregnancy week from the first day of the last period and the cycle length.
 */
public final class PregnancyCalc {

	private PregnancyCalc() {
	}

	public static Date calcDueDate(Date startDate, int cycleDays) {
		return PregnancyDateUtils.getDueDate(startDate, cycleDays);
	}

	/**
	 * Whole weeks of pregnancy reached by today, 0 in the first week.
	 */
	public static int calcCurrentWeek(Date startDate, Date today, int cycleDays) {
		return PregnancyDateUtils.pregnancyWeeks(startDate, today, cycleDays);
	}

	/**
	 * The first day of the last period that gives this due date.
	 */
	public static Date calcStartDate(Date dueDate, int cycleDays) {
		return PregnancyDateUtils.getLmpDate(dueDate, cycleDays);
	}

	/**
	 * The current week from the app's stored dates, 0 when none are stored.
	 */
	public static int getCurrentWeek() {
		PregnancyInfo info = PregnancyInfo.load(YunApplication.getInstance());
		return info.isEmpty() ? 0 : calcCurrentWeek(info.getStartDate(), CalendarProvider.today().getTime(),
				info.getCycleDays());
	}

	/**
	 * The current stage: 0 without dates, 1 up to week 12, 2 up to week 27, 3 after.
	 */
	public static int getCurrentStage() {
		int week = getCurrentWeek();
		return PregnancyInfo.load(YunApplication.getInstance()).isEmpty() ? 0 : week <= 12 ? 1 : week <= 27 ? 2 : 3;
	}
}
