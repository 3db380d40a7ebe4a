/*
 * Splash screen that chooses the first real screen. onCreate records the start time and starts two
 * background tasks. updateLockState then waits out the one-second splash and picks the due-date
 * setup screen, the lock screen or MainActivity, based on PregnancyInfo, AppSettings and the skip
 * preference. It then finishes this activity.
 */
package net.drarazo.mama.ui.activity;

import android.feiben.analytics.AnalyticsAgent;
import android.feiben.analytics.AnalyticsEvent;
import android.feiben.analytics.EventParams;
import android.feiben.task.BackgroundTask;
import android.feiben.util.DateUtils;
import android.feiben.util.DeviceUtils;
import android.feiben.util.PreferenceUtils;
import android.os.Bundle;

import java.util.Date;

import net.drarazo.mama.PregnancyInfo;
import net.drarazo.mama.R;
import net.drarazo.mama.huaiyun.ui.SetYuchanqiActivity;
import net.drarazo.mama.huaiyun.util.PregnancyCalc;
import net.drarazo.mama.settings.AppSettings;
import net.drarazo.mama.util.ActivityLauncher;

public class WelcomeActivity extends BaseActivity {

	private long startTime;
	private final long splashDelay = 1000;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wecolme);

		startTime = System.currentTimeMillis();
		new BackgroundTask(new StartupTaskCallback(this), 1).start();
		isExemptFromLock();
	}

	final void updateLockState() {
		// Sleeps only for the rest of splashDelay. Called 300 ms after startTime it sleeps 700 ms;
		// called later it does not wait. The sleep blocks whichever thread calls this method.
		if (startTime + splashDelay > System.currentTimeMillis()) {
			try {
				Thread.sleep(startTime + splashDelay
						- System.currentTimeMillis());
			} catch (Exception e) {
			}
		}
		PregnancyInfo info = PregnancyInfo.getInstance(this);
		// Without a due date, a stored set_yuchanqi_skip flag sends the user on as if a date were
		// set. Otherwise SetYuchanqiActivity opens with extra_save_to_mainpage true.
		if (info.isDueDateUnset()) {
			if (PreferenceUtils.getInstance(this).getBoolean("set_yuchanqi_skip", false)) {
				if(AppSettings.getInstance().isLockEnabled()){
					LockActivity.startLock(this, true);
				} else {
					ActivityLauncher.start(WelcomeActivity.this,
							MainActivity.class);
				}
			} else {
				Bundle bundle = new Bundle();
				bundle.putBoolean("extra_save_to_mainpage", true);
				ActivityLauncher.startWithExtras(WelcomeActivity.this,
						SetYuchanqiActivity.class, bundle);
			}
		} else {
			int huaiyunDay = PregnancyCalc.getPregnancyDays(
					info.getLastPeriodDate(), new Date(),
					info.getCycleDays());
			// A day count below -30, for example -31, logs a warn_huaiyun analytics event. It
			// holds the current time, the day count, both stored dates and the value from
			// DeviceUtils.getImei. Navigation proceeds either way.
			if (huaiyunDay < -30) {
				EventParams eventData = new EventParams();
				eventData
						.put("date", DateUtils.format(
								System.currentTimeMillis(),
								"yyyy-MM-dd HH:mm:ss"));
				eventData.put("huaiyun_day", String.valueOf(huaiyunDay));
				eventData.put("yuchanqi", DateUtils.format(
						info.getDueDate(),
						"yyyy-MM-dd"));
				eventData.put("mociyuejing", DateUtils.format(info
						.getLastPeriodDate(), "yyyy-MM-dd"));
				eventData.put("imei",
						DeviceUtils.getImei(this));
				AnalyticsAgent.onEvent(new AnalyticsEvent("warn_huaiyun",
						eventData));
			}
			if(AppSettings.getInstance().isLockEnabled()){
				LockActivity.startLock(this, true);
			} else {
				ActivityLauncher.start(WelcomeActivity.this,
						MainActivity.class);
			}
		}
		// Runs on every branch, so the splash is not left on the back stack.
		finish();
	}

	private void isExemptFromLock() {
		BackgroundTask myTask = new BackgroundTask(
				new ExemptFromLockCallback(this), 2);
		myTask.start();
	}

}
