/*
 * Shows today's date and, when UserAccount holds pregnancy data, the due date, days remaining and
 * the current pregnancy week and day; otherwise it shows an alert message in place of that
 * content. Construction inflates the layout, caches the child views, then calls updateViews once,
 * and callers call updateViews again to refresh. Each call re-reads the calendar and the account,
 * then either picks one of four alert cases or fills the content area. Both the alert root and the
 * content root are switched every time, so a later call can move the view between the two states.
 */
package com.bratetor.mama.learn.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bratetor.android.util.date.DateUtils;
import com.bratetor.mama.common.account.UserAccount;
import com.bratetor.mama.common.util.PackageHelper;
import com.bratetor.mama.common.util.PregnancyDateUtils;
import com.bratetor.mama.learn.R;

import java.util.Calendar;
import java.util.Locale;

public class CountdownView extends LinearLayout {

    // ---------------------------------------------------------
    // fields for view component

    private View contentRoot;
    private TextView yearMonthText;
    private TextView dayText;
    private TextView weekText;

    private TextView yuchanqiText;
    private TextView remainDayText;
    private TextView currentWeekText;
    private TextView currentWeekEndText;
    private TextView currentDayText;
    private TextView currentDayBeginText;
    private TextView currentDayEndText;

    private View alertRoot;
    private TextView alertText;

    /**
     * Taken when the view is built and again at the start of every updateViews, so the shown date
     * follows the current day.
     */
    private Calendar today = PackageHelper.getCalendar();

    public CountdownView(Context context) {
        super(context);
        initViews();
    }
    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * Order matters: the layout is inflated into this view before any findViewById, and every
     * lookup finishes before updateViews, which writes to the cached fields; calling updateViews
     * earlier would dereference null fields.
     */
    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.pregnancy_countdown_view, this);
        ButterKnife.bind(this);

        contentRoot = findViewById(R.id.content_root);

        yearMonthText = (TextView) findViewById(R.id.year_month_txt);
        dayText = (TextView) findViewById(R.id.day_txt);
        weekText = (TextView) findViewById(R.id.week_txt);

        yuchanqiText = (TextView) findViewById(R.id.yuchanqi_txt);
        remainDayText = (TextView) findViewById(R.id.remain_day_txt);
        currentWeekText = (TextView) findViewById(R.id.current_week_txt);
        currentWeekEndText = (TextView) findViewById(R.id.current_week_end_txt);
        currentDayText = (TextView) findViewById(R.id.current_day_txt);
        currentDayBeginText = (TextView) findViewById(R.id.current_day_begin_txt);
        currentDayEndText = (TextView) findViewById(R.id.current_day_end_txt);

        alertRoot = findViewById(R.id.alert_root);
        alertText = (TextView) findViewById(R.id.alert_txt);

        updateViews();
    }

    public void updateViews() {
        today = PackageHelper.getCalendar();
        // The date header is written before any account check, so it stays current in every alert
        // state too.
        yearMonthText.setText(DateUtils.format(today.getTime(), "yyyy/MM"));
        dayText.setText(DateUtils.format(today.getTime(), "dd"));
        // The week text joins the full weekday name in Locale.CHINA and the English short name
        // upper-cased with Locale.ENGLISH, so a Monday ends in "/MON".
        weekText.setText(DateUtils.format(today.getTime(), "EEEE", Locale.CHINA) + "/" + DateUtils.format(today.getTime(), "EEE", Locale.ENGLISH).toUpperCase(Locale.ENGLISH));

        UserAccount account = UserAccount.getInstance(getContext());
        // Missing pregnancy info shows the alert with the unsetting string and returns before any
        // pregnancy value is computed.
        if (account.isPregnancyInfoMissing()) {
            alertRoot.setVisibility(VISIBLE);
            contentRoot.setVisibility(GONE);
            alertText.setText(R.string.huaiyun_countdown_alert_unsetting);
            return;
        }

        int pregnancyWeeks = PregnancyDateUtils.pregnancyWeeks(account.getPregnancyBeginDate(), today.getTime(), account.getMenstrualPeriod());
        // Weeks above 39 and below 0 each end in an alert with a different string; only weeks 0 to
        // 39 reach the content area.
        if (pregnancyWeeks > 39) {
            alertRoot.setVisibility(VISIBLE);
            contentRoot.setVisibility(GONE);
            alertText.setText(R.string.huaiyun_countdown_alert_chusheng);
            return;
        }
        if (pregnancyWeeks < 0) {
            alertRoot.setVisibility(VISIBLE);
            contentRoot.setVisibility(GONE);
            alertText.setText(R.string.huaiyun_countdown_alert_setting);
            return;
        }

        // Both roots are set here as well because an earlier call may have left the alert shown
        // and the content hidden.
        alertRoot.setVisibility(GONE);
        contentRoot.setVisibility(VISIBLE);

        yuchanqiText.setText(DateUtils.format(account.getDueDate(), "yy年MM月dd日"));
        remainDayText.setText(String.valueOf(PregnancyDateUtils.daysUntil(account.getDueDate(), today.getTime())));
        // This day count is checked only after the due date and remaining days are written; a
        // negative count still switches to the alert, and those values stay hidden with the
        // content root.
        int pregnancyDays = PregnancyDateUtils.pregnancyDays(account.getPregnancyBeginDate(), today.getTime(), account.getMenstrualPeriod());
        if (pregnancyDays < 0) {
            alertRoot.setVisibility(VISIBLE);
            contentRoot.setVisibility(GONE);
            alertText.setText(R.string.huaiyun_countdown_alert_setting);
            return;
        }
        // days past the last completed pregnancy week
        int day_in_week = 0;
        // Example: 45 days gives 45 % 7 = 3, so day_in_week is 3; 42 days leaves it at 0.
        if (pregnancyDays % 7 != 0) {
            day_in_week = pregnancyDays % 7;
        }

        // Day texts show when there are leftover days or when weeks is 0, and the begin text
        // appears only alongside a nonzero week: weeks 0 with 4 days shows just "4" and its end
        // text, weeks 0 with 0 days shows "0", and weeks 6 with no leftover days hides all three.
        if ((day_in_week > 0) || (pregnancyWeeks == 0)) {
            if (pregnancyWeeks > 0) {
                currentDayBeginText.setVisibility(VISIBLE);
            } else {
                currentDayBeginText.setVisibility(GONE);
            }
            currentDayText.setText(String.valueOf(day_in_week));
            currentDayText.setVisibility(VISIBLE);
            currentDayEndText.setVisibility(VISIBLE);
        } else {
            currentDayBeginText.setVisibility(GONE);
            currentDayEndText.setVisibility(GONE);
            currentDayText.setVisibility(GONE);
        }

        // The week number and its end text show only for weeks 1 to 39, so week 0 leaves only the
        // day part visible.
        if (pregnancyWeeks > 0) {
            currentWeekText.setText(String.valueOf(pregnancyWeeks));
            currentWeekText.setVisibility(VISIBLE);
            currentWeekEndText.setVisibility(VISIBLE);
        } else {
            currentWeekText.setVisibility(GONE);
            currentWeekEndText.setVisibility(GONE);
        }
    }
}
