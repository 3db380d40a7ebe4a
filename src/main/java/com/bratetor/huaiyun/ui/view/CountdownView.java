/*
 * Shows today's date and a pregnancy countdown built from the stored profile. refresh reads today
 * and the profile again on each call and writes the date fields. It then shows either a hint or
 * the content block with the due date, a day count, and the current week plus the leftover days.
 * The hints cover an empty profile, a week above 39, and a negative week or day count. init
 * inflates and injects the views, then calls refresh once; later calls to refresh update the
 * display.
 */
package com.bratetor.huaiyun.ui.view;

import android.content.Context;
import android.feiben.inject.ViewInjector;
import android.feiben.inject.annotation.InjectView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratetor.R;
import com.bratetor.common.date.DateFormatter;
import com.bratetor.huaiyun.calc.PregnancyCalculator;
import com.bratetor.profile.PregnancyProfile;
import com.bratetor.util.ActivityLauncher;

import java.util.Calendar;
import java.util.Locale;

public class CountdownView extends LinearLayout {
    @InjectView(R.id.current_month)
    TextView monthText;
    @InjectView(R.id.current_day)
    TextView dayText;
    @InjectView(R.id.current_week_name)
    TextView weekdayText;

    /**
     * Holds the due date and the week counts. It is shown only when the week is 0 to 39 and the
     * day count is not negative; otherwise it is swapped out for hintView.
     */
    @InjectView(R.id.content)
    View contentLayout;

    @InjectView(R.id.due_date)
    TextView dueDateText;
    @InjectView(R.id.day_count)
    TextView dayCountText;
    @InjectView(R.id.week_count)
    TextView weekCountText;
    @InjectView(R.id.week_label)
    TextView weekLabel;
    @InjectView(R.id.week_remainder)
    TextView weekRemainderText;
    @InjectView(R.id.week_remainder_label)
    TextView weekRemainderLabel;
    @InjectView(R.id.week_remainder_unit)
    TextView weekRemainderUnit;

    /**
     * Shown in place of contentLayout whenever a hint applies. Every branch of refresh sets both
     * views, so exactly one of the two is visible.
     */
    @InjectView(R.id.hint_layout)
    View hintView;
    @InjectView(R.id.hint_text)
    TextView hintText;

    /**
     * Set in init and again at the start of every refresh(), so the shown date follows the
     * current day.
     */
    private Calendar today;

    public CountdownView(Context context) {
        super(context);
        init();
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        today = ActivityLauncher.getToday();

        // Inflate must come before inject, and inject before refresh. refresh writes to the
        // injected views, which stay null until then.
        LayoutInflater.from(getContext()).inflate(R.layout.widget_countdown, this);
        ViewInjector.inject(this);

        refresh();
    }

    public void refresh() {
        today = ActivityLauncher.getToday();
        // reset date info
        monthText.setText(DateFormatter.format(today.getTime(), "yyyy/MM"));
        dayText.setText(DateFormatter.format(today.getTime(), "dd"));
        // Joins the full Chinese weekday name and the short English name in upper case with a
        // slash, so a Monday ends in /MON.
        weekdayText.setText(DateFormatter.formatWithLocale(today.getTime(), "EEEE", Locale.CHINA) + "/" + DateFormatter.formatWithLocale(today.getTime(),
                "EEE", Locale.ENGLISH).toUpperCase(Locale.ENGLISH));

        PregnancyProfile profile = PregnancyProfile.getInstance(getContext());

        // An empty profile has no last period date to count from, so only the hint is shown.
        if (profile.isEmpty()) {
            hintView.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.GONE);
            hintText.setText(R.string.hint_no_pregnancy_profile);
        }
        else {
            int week = PregnancyCalculator.getWeeks(profile.getLastPeriodDate(), today.getTime(), profile.getCycleLength());
            // A week above 39 counts as past due, and a week below 0 means the last period date is
            // after today. Only weeks 0 to 39 reach the counts.
            if (week > 39) {
                hintView.setVisibility(View.VISIBLE);
                contentLayout.setVisibility(View.GONE);
                hintText.setText(R.string.hint_already_due_date);
            }
            else if (week < 0) {
                hintView.setVisibility(View.VISIBLE);
                contentLayout.setVisibility(View.GONE);
                hintText.setText(R.string.hint_lmp_date_later_than_today);
            }
            else {
                hintView.setVisibility(View.GONE);
                contentLayout.setVisibility(View.VISIBLE);

                dueDateText.setText(DateFormatter.format(profile.getDueDate(), "yy年MM月dd日"));
                // The value comes straight from getDaysBetween, with the due date first and today
                // second; its sign is not changed here.
                dayCountText.setText(String.valueOf(PregnancyCalculator.getDaysBetween(profile.getDueDate(), today.getTime())));

                int dayCount = PregnancyCalculator.getDays(profile.getLastPeriodDate(), today.getTime(), profile.getCycleLength());

                // The day count is computed separately from the week. It is checked again so that
                // a negative count still falls back to the hint after the week check has passed.
                if (dayCount < 0) {
                    hintView.setVisibility(View.VISIBLE);
                    contentLayout.setVisibility(View.GONE);
                    hintText.setText(R.string.hint_lmp_date_later_than_today);
                }
                else {
                    // These are the days past the last whole week; for example, dayCount 45 gives
                    // 45 % 7 = 3, and a multiple of 7 gives 0. dayCount is not negative here, so
                    // the result is never negative.
                    int remainderDayCount = 0;
                    if (dayCount % 7 != 0) {
                        remainderDayCount = dayCount % 7;
                    }

                    // Week 0 hides the week number and its label, leaving only the day remainder.
                    if (week > 0) {
                        weekCountText.setText(String.valueOf(week));
                        weekCountText.setVisibility(View.VISIBLE);
                        weekLabel.setVisibility(View.VISIBLE);
                    }
                    else {
                        weekCountText.setVisibility(View.GONE);
                        weekLabel.setVisibility(View.GONE);
                    }

                    // The remainder is hidden only on an exact whole week after week 0. In week 0
                    // it always shows, so day 0 displays 0 and day 5 displays 5 with no week
                    // count.
                    if (remainderDayCount <= 0 && week != 0) {
                        weekRemainderLabel.setVisibility(View.GONE);
                        weekRemainderUnit.setVisibility(View.GONE);
                        weekRemainderText.setVisibility(View.GONE);
                    }
                    else {
                        // The label that joins weeks and days appears only when a week count is
                        // shown beside it.
                        if (week > 0) {
                            weekRemainderLabel.setVisibility(View.VISIBLE);
                        }
                        else {
                            weekRemainderLabel.setVisibility(View.GONE);
                        }

                        weekRemainderText.setText(String.valueOf(remainderDayCount));
                        weekRemainderText.setVisibility(View.VISIBLE);
                        weekRemainderUnit.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }
}
