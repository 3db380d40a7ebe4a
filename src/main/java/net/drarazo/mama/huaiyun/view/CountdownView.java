/*
 * Builds a pregnancy countdown card once, at construction. It shows today's date, then reads the
 * stored pregnancy info and works out the current week and days with PregnancyCalc. Exactly one of
 * two areas ends up visible: a hint container with a message, or the content layout with the due
 * date and counters. There is no later update method, so the card shows the state at the moment it
 * was inflated.
 */
package net.drarazo.mama.huaiyun.view;

import android.content.Context;
import android.feiben.inject.Injector;
import android.feiben.inject.annotation.InjectView;
import android.feiben.util.DateFormatUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Locale;

import net.drarazo.mama.PregnancyInfo;
import net.drarazo.mama.R;
import net.drarazo.mama.huaiyun.util.PregnancyCalc;
import net.drarazo.mama.ui.util.CalendarProvider;

public class CountdownView extends LinearLayout {

    /**
     * Captured when the view is created. Every date shown and every week calculation uses this
     * instant, so a card kept alive past midnight still shows the earlier day.
     */
    private Calendar calendar = CalendarProvider.getCalendar();

    @InjectView(R.id.rl_main)
    View contentLayout;

    @InjectView(R.id.hd_ym)
    TextView yearMonthText;

    @InjectView(R.id.hd_dy)
    TextView dayText;

    @InjectView(R.id.hd_xg)
    TextView weekText;

    @InjectView(R.id.hd_rl)
    TextView lunarDateText;

    @InjectView(R.id.tv_cqts)
    TextView dayCountText;

    @InjectView(R.id.tv_day_num)
    TextView countdownText;

    @InjectView(R.id.tv_phgjs)
    TextView countdownLabel;

    @InjectView(R.id.tv_jt_l_day_hint)
    TextView leftLabel;

    @InjectView(R.id.tv_day_l_num)
    TextView dayRemainderText;

    @InjectView(R.id.tv_jt_r_day_hint)
    TextView rightLabel;

    @InjectView(R.id.hint_container)
    View hintContainer;

    @InjectView(R.id.tv_circle_hint)
    TextView hintText;

    public CountdownView(Context context) {
        super(context);
        initView();
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.huaiyun_countdown,
                this);
        Injector.inject(this);
        yearMonthText.setText(DateFormatUtils.format(calendar.getTime(), "yyyy/MM"));
        dayText.setText(DateFormatUtils.format(calendar.getTime(), "dd"));
        // Joins the full Chinese weekday name with the uppercased English short name, for example
        // "星期一/MON".
        weekText.setText(DateFormatUtils.formatWithLocale(calendar.getTime(), "EEEE", Locale.CHINA) + "/"
                + DateFormatUtils.formatWithLocale(calendar.getTime(), "EEE", Locale.ENGLISH).toUpperCase(Locale.ENGLISH));

        PregnancyInfo mInfo = PregnancyInfo.getInstance(getContext());

        // With no stored pregnancy info only the hint is shown, and no calculation runs.
        if (mInfo.isNotSet()) {
            hintContainer.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.GONE);

            hintText.setText(R.string.huaiyun_pregnancy_not_set_hint);
            return;
        }

        int currentWeek = PregnancyCalc.getWeek(mInfo.getStartDate(), calendar.getTime(),
                mInfo.getCycleDays());

        // Weeks above 39 count as finished and negative weeks as an invalid date. Both cases hide
        // the content and show the matching hint.
        if (currentWeek > 39) {
            hintContainer.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.GONE);

            hintText.setText(R.string.huaiyun_pregnancy_finished_hint);
            return;
        } else if (currentWeek < 0) {
            hintContainer.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.GONE);
            hintText.setText(R.string.huaiyun_pregnancy_invalid_date);
            return;
        } else {
            hintContainer.setVisibility(View.GONE);
            contentLayout.setVisibility(View.VISIBLE);

            // Shows the due date, not today, in the yy年MM月dd日 pattern. The count beside it is the
            // number of days between the due date and today.
            lunarDateText.setText(DateFormatUtils.format(mInfo.getDueDate(), "yy年MM月dd日"));
            dayCountText.setText(String.valueOf(PregnancyCalc.getDaysBetween(mInfo.getDueDate(),
                    calendar.getTime())));

            int daysOfWeek = PregnancyCalc.getDays(mInfo.getStartDate(), calendar.getTime(),
                    mInfo.getCycleDays());

            // A separate guard, because the day count can be negative even when the week check
            // passed.
            if (daysOfWeek < 0) {
                hintContainer.setVisibility(View.VISIBLE);
                contentLayout.setVisibility(View.GONE);
                hintText.setText(R.string.huaiyun_pregnancy_invalid_date);
                return;
            }

            // days past the last full week
            int dayRemainder = daysOfWeek % 7 == 0 ? 0 : daysOfWeek % 7;
            // The week number and its label appear only from week 1 on.
            if (currentWeek > 0) {
                countdownText.setText(String.valueOf(currentWeek));
                countdownText.setVisibility(View.VISIBLE);
                countdownLabel.setVisibility(View.VISIBLE);
            } else {
                countdownText.setVisibility(View.GONE);
                countdownLabel.setVisibility(View.GONE);
            }

            // Three display cases follow. With weeks > 0 and a remainder > 0 (for example 17 days
            // gives 3), the view shows weeks, then the left label, then the days. With weeks > 0
            // and remainder 0, only the weeks are shown. With week 0, only the day count is shown,
            // without the left label, even when it is 0.
            if (dayRemainder > 0 || currentWeek == 0) {
                if (currentWeek > 0) {
                    leftLabel.setVisibility(View.VISIBLE);
                } else {
                    leftLabel.setVisibility(View.GONE);
                }
                dayRemainderText.setText(String.valueOf(dayRemainder));
                dayRemainderText.setVisibility(View.VISIBLE);
                rightLabel.setVisibility(View.VISIBLE);
            } else {
                leftLabel.setVisibility(View.GONE);
                rightLabel.setVisibility(View.GONE);
                dayRemainderText.setVisibility(View.GONE);
            }
        }
    }
}
