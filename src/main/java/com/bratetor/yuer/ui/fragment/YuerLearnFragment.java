/*
 * Shows a day-by-day guide for a baby's first year: each day number is counted from the stored
 * birthday and sent to the server, and the returned LearnContent fills the page. onCreate sets the
 * dates, builds the loader, starts the first fetch and registers for BabyInfoEvent. onBindViews
 * sets up the correction alert and the labels, and onRequestSuccess binds the content to the
 * title, the summary and the optional bidu and jibing panels. The previous and next buttons and
 * the baby-info event all run the same sequence: loadDay, refreshViews, loadContent. Article
 * clicks open ArticleActivity and log analytics keyed by the day number.
 */
package com.bratetor.yuer.ui.fragment;

import android.feiben.h.PreferenceUtil;
import android.feiben.h.ViewUtil;
import android.feiben.inject.annotation.InjectView;
import android.feiben.inject.annotation.event.OnClick;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bratetor.R;
import com.bratetor.a.PregnancyProfile;
import com.bratetor.c.Analytics;
import com.bratetor.c.AnalyticsEvent;
import com.bratetor.common.e.DateFormatter;
import com.bratetor.common.f.StringUtils;
import com.bratetor.easy.b.ItemLoader;
import com.bratetor.easy.c.ItemFetcher;
import com.bratetor.easy.e.DefaultItemParser;
import com.bratetor.easy.fragment.EasyFragment;
import com.bratetor.e.DataLoader;
import com.bratetor.f.ApiClient;
import com.bratetor.k.LearnContent;
import com.bratetor.ui.activity.ArticleActivity;
import com.bratetor.ui.view.LearnBiduView;
import com.bratetor.yuer.c.BabyInfoEvent;
import com.bratetor.yuer.ui.activity.GrowthActivity;
import com.bratetor.yuer.ui.activity.SetBabyInfoActivity;

import de.greenrobot.event.EventBus;

import java.util.Calendar;

public class YuerLearnFragment extends EasyFragment {

    @InjectView(R.id.date_text)
    TextView dateText;

    @InjectView(R.id.age_text)
    TextView ageText;

    @InjectView(R.id.learn_title_text)
    TextView titleText;

    @InjectView(R.id.subtitle_text)
    TextView subtitleText;

    @InjectView(R.id.learn_summary_text)
    TextView summaryText;

    @InjectView(R.id.info_correct_alert)
    TextView alertText;

    /**
     * Three bidu panels: bidu1 is always filled, while bidu2 and bidu3 are hidden together with
     * their containers when their content is empty.
     */
    @InjectView(R.id.bidu1)
    LearnBiduView bidu1View;

    @InjectView(R.id.bidu2)
    LearnBiduView bidu2View;

    @InjectView(R.id.bidu3)
    LearnBiduView bidu3View;

    @InjectView(R.id.bidu2_container)
    View bidu2Container;

    @InjectView(R.id.bidu3_container)
    View bidu3Container;

    @InjectView(R.id.jibing_container)
    View jibingContainer;

    @InjectView(R.id.jibing_text)
    TextView jibingText;

    @InjectView(R.id.growth_button)
    View growthButton;

    @InjectView(R.id.week_text)
    TextView weekText;

    @InjectView(R.id.previous_button)
    View previousButton;

    @InjectView(R.id.next_button)
    View nextButton;

    private ApiClient apiClient;
    /**
     * Created once in onCreate and reused for every day's fetch; getPresenter also returns it.
     */
    private ItemLoader loader;

    /**
     * The day being shown; loadDay clamps it into the range from babyBirthday to maxDate.
     */
    private Calendar currentDate;
    private Calendar babyBirthday;
    private Calendar maxDate;
    /**
     * 1 on the birthday and counting up; it is used for the request, the week and age labels and
     * the analytics names.
     */
    private int dayNumber;

    private LearnContent learnContent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Dates must be set before loadDay, which reads all three calendars.
        initDates();

        apiClient = new ApiClient(getActivity());
        loader = new ItemLoader(null);

        loadDay(0);

        EventBus.getDefault().register(this);
    }

    private void initDates() {
        currentDate = DateFormatter.truncate(Calendar.getInstance(), Calendar.DATE);

        babyBirthday = Calendar.getInstance();
        PregnancyProfile profile = PregnancyProfile.get(getActivity());
        // With no profile or no birthday the birthday stays today, so the guide opens on day 1.
        if (!profile.isEmpty() && profile.getBirthday() != null) {
            babyBirthday.setTime(profile.getBirthday());
        }

        // Both dates are truncated the same way, so their difference counts whole days.
        babyBirthday = DateFormatter.truncate(babyBirthday, Calendar.DATE);

        maxDate = Calendar.getInstance();
        maxDate.setTime(babyBirthday.getTime());
        // One calendar year after the birthday, which is day 366, or day 367 when a 29 February
        // falls in between.
        maxDate.add(Calendar.YEAR, 1);
    }

    @Override
    public void onDestroy() {
        // Pairs with the register in onCreate, so events are received for the fragment's whole
        // lifetime, not just while its views exist.
        EventBus.getDefault().unregister(this);

        super.onDestroy();
    }

    /**
     * Shifts currentDate by day (0 keeps it), clamps it, then requests content for the resulting
     * day number. Example: on day 1, loadDay(-1) computes 0, which resets currentDate to the
     * birthday and dayNumber to 1.
     */
    private synchronized void loadDay(int day) {
        if (day != 0) {
            currentDate.add(Calendar.DAY_OF_YEAR, day);
        }

        // keep the shown date between the birthday and one year after it
        dayNumber = computeDayNumber();
        if (dayNumber <= 1) {
            currentDate.setTime(babyBirthday.getTime());
            dayNumber = 1;
        } else if (currentDate.getTimeInMillis() >= maxDate.getTimeInMillis()) {
            currentDate.setTime(maxDate.getTime());
            dayNumber = computeDayNumber();
        }

        DefaultItemParser parser = new DefaultItemParser();
        parser.put("role", String.valueOf(3));
        parser.put("day", String.valueOf(dayNumber));

        ItemFetcher fetcher = new ItemFetcher(apiClient, ApiClient.url, parser);
        // Results come back through onRequestSuccess and onRequestError.
        loader.load(fetcher);
    }

    private int computeDayNumber() {
        // Whole days since the birthday plus one: the birthday is day 1 and the next day is day 2.
        // Half a day is added before the division, so a daylight-saving hour does not drop a day.
        return (int)((currentDate.getTimeInMillis() - babyBirthday.getTimeInMillis() + 12 * 60 * 60 * 1000) / (24 * 60 * 60 * 1000)) + 1;
    }

    @Override
    protected void onBindViews(LayoutInflater inflater, View view) {
        super.onBindViews(inflater, view);

        if (PregnancyProfile.get(getActivity()).isEmpty()) {
            alertText.setText(R.string.yuer_learn_info_correct_alert_for_no_info);
            ViewUtil.setViewsVisibility(View.VISIBLE, alertText);
        } else {
            // show the alert again 20 days after it was last clicked
            PreferenceUtil pref = PreferenceUtil.get(getActivity());
            long latestClickTime = pref.getLong("yuer_learn_info_correct_alert_latest_click_time", 0L);
            // 20 * 24 * 3600 * 1000 is 1,728,000,000, below the int limit, so the int product does
            // not overflow before it is added to the long.
            if (latestClickTime + 20 * 24 * 3600 * 1000 < System.currentTimeMillis()) {
                alertText.setText(R.string.yuer_learn_info_correct_alert);
                ViewUtil.setViewsVisibility(View.VISIBLE, alertText);
            } else {
                ViewUtil.setViewsVisibility(View.GONE, alertText);
            }
        }

        refreshViews();
    }

    /**
     * Callers run loadDay first, so dayNumber matches currentDate. Only the buttons that can move
     * are shown: no previous on day 1 and no next at maxDate.
     */
    private void refreshViews() {
        dateText.setText(DateFormatter.format(currentDate.getTime(), "yy年MM月dd日"));
        weekText.setText(getString(R.string.yuer_learn_week_format, computeWeekNumber(dayNumber)));
        ageText.setText(formatAgeText());

        if (dayNumber <= 1) {
            ViewUtil.setViewsVisibility(View.GONE, previousButton);
            ViewUtil.setViewsVisibility(View.VISIBLE, nextButton);
        } else if (currentDate.getTimeInMillis() >= maxDate.getTimeInMillis()) {
            ViewUtil.setViewsVisibility(View.VISIBLE, previousButton);
            ViewUtil.setViewsVisibility(View.GONE, nextButton);
        } else {
            ViewUtil.setViewsVisibility(View.VISIBLE, previousButton);
            ViewUtil.setViewsVisibility(View.VISIBLE, nextButton);
        }
    }

    /**
     * Subtracts month lengths from dayNumber, starting with the birth month, to count whole
     * months, and the remainder gives the days. Example with a 31-day birth month and a 30-day
     * next month: day 31 gives 31天, day 32 gives 1月 and day 33 gives 1月1天.
     */
    private String formatAgeText() {
        int days = 0;
        int months = 0;

        // count whole months since the birthday, then the remaining days
        Calendar tmp;
        tmp = Calendar.getInstance();
        tmp.setTime(babyBirthday.getTime());
        // Month lengths follow the calendar from the birth month onward, not a fixed 30 days.
        int maxDayOfMonth = tmp.getActualMaximum(Calendar.DAY_OF_MONTH);
        int d = dayNumber;
        while (d > 0) {
            d = d - maxDayOfMonth;
            if (d > 0) {
                months = months + 1;

                tmp.add(Calendar.MONTH, 1);
                maxDayOfMonth = tmp.getActualMaximum(Calendar.DAY_OF_MONTH);
            }
        }
        // d is now zero or negative, so adding back the last month length gives a day count from 1
        // up to that month's length.
        days = d + maxDayOfMonth;

        String age;
        if (months > 0) {
            // Once at least one month has passed, the birthday itself is taken out, so a full
            // month with no extra days prints as months only.
            days = days - 1;
            if (days > 0) {
                age = months + "月" + days + "天";
            } else {
                // Twelve or more whole months with no extra days prints 1岁 instead of a month
                // count.
                if (months >= 12) {
                    age = "1岁";
                } else {
                    age = months + "月";
                }
            }
        } else {
            age = days + "天";
        }

        return age;
    }

    /**
     * Days 1 to 7 are week 1, and day 8 starts week 2.
     */
    private int computeWeekNumber(int dayNumber) {
        return (dayNumber - 1) / 7 + 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.yuer_learn;
    }

    @Override
    public DataLoader getPresenter() {
        return loader;
    }

    @Override
    public void onRequestSuccess(String tag) {
        // Re-enables both buttons, which navigation disabled before loading; other tags go
        // straight to the base class.
        if (StringUtils.isEqual(tag, "_GET_ITEM")) {
            learnContent = (LearnContent) loader.getData();
            bindLearnContent();

            previousButton.setEnabled(true);
            nextButton.setEnabled(true);

            super.onRequestSuccess(tag);
        } else {
            super.onRequestSuccess(tag);
        }
    }

    @Override
    public void onRequestError(String tag, int errorType, String errorMsg) {
        // On error the buttons are re-enabled too, so a failed fetch does not block navigation,
        // and the content already shown is left as it was.
        if (StringUtils.isEqual(tag, "_GET_ITEM")) {
            previousButton.setEnabled(true);
            nextButton.setEnabled(true);

            super.onRequestError(tag, errorType, errorMsg);
        } else {
            super.onRequestError(tag, errorType, errorMsg);
        }
    }

    private void bindLearnContent() {
        PregnancyProfile profile = PregnancyProfile.get(getActivity());
        // An empty profile or gender "M" uses the main title pair; any other value uses the
        // alternative pair.
        if (profile.isEmpty() || StringUtils.isEqual(profile.getGender(), "M")) {
            titleText.setText(learnContent.getTitle());
            subtitleText.setText(learnContent.getSubtitle());
        } else {
            titleText.setText(learnContent.getAltTitle());
            subtitleText.setText(learnContent.getAltSubtitle());
        }
        summaryText.setText(learnContent.getSummary());

        bidu1View.setTitle(learnContent.getBidu1Title());
        bidu1View.setSummary(learnContent.getBidu1Summary());

        // An optional panel shows only when its title is non-empty and its id is positive;
        // otherwise its content from the previous day is hidden.
        if (!StringUtils.isEmpty(learnContent.getBidu2Title()) && learnContent.getBidu2Id() > 0) {
            bidu2View.setTitle(learnContent.getBidu2Title());
            bidu2View.setSummary(learnContent.getBidu2Summary());
            ViewUtil.setViewsVisibility(View.VISIBLE, bidu2Container, bidu2View);
        } else {
            ViewUtil.setViewsVisibility(View.GONE, bidu2Container, bidu2View);
        }

        if (!StringUtils.isEmpty(learnContent.getBidu3Title()) && learnContent.getBidu3Id() > 0) {
            bidu3View.setTitle(learnContent.getBidu3Title());
            bidu3View.setSummary(learnContent.getBidu3Summary());
            ViewUtil.setViewsVisibility(View.VISIBLE, bidu3Container, bidu3View);
        } else {
            ViewUtil.setViewsVisibility(View.GONE, bidu3Container, bidu3View);
        }

        if (!StringUtils.isEmpty(learnContent.getJibingTitle()) && learnContent.getJibingId() > 0) {
            jibingText.setText(learnContent.getJibingTitle());
            ViewUtil.setViewsVisibility(View.VISIBLE, jibingContainer);
        } else {
            ViewUtil.setViewsVisibility(View.GONE, jibingContainer);
        }
    }

    @OnClick(R.id.info_correct_alert)
    public void onBabyInfoAlertClick(View v) {
        SetBabyInfoActivity.start(v.getContext());
        // The stored time hides the reminder on later binds for 20 days, but the view now on
        // screen keeps showing it.
        PreferenceUtil.get(getActivity()).putLong("yuer_learn_info_correct_alert_latest_click_time", System.currentTimeMillis());
    }

    @OnClick(R.id.bidu1)
    public void onBidu1Click(View v) {
        // Clicks before any content arrives, or with a non-positive id, do nothing.
        if (learnContent != null) {
            if (learnContent.getBidu1Id() > 0) {
                ArticleActivity.start(v.getContext(), learnContent.getBidu1Id(), getString(R.string.pregnancy_learn_more_article_format));

                Analytics.track(new AnalyticsEvent("learn_yuer", learnContent.getBidu1Title()));
                // The event name uses the last digit of the day number: for example, day 123 logs
                // to learn_yuer_click_3 with the label 123-guanzhu1.
                Analytics.track(new AnalyticsEvent("learn_yuer_click_"+dayNumber%10, dayNumber+"-guanzhu1"));
            }
        }
    }

    @OnClick(R.id.bidu2)
    public void onBidu2Click(View v) {
        if (learnContent != null) {
            if (learnContent.getBidu2Id() > 0) {
                ArticleActivity.start(v.getContext(), learnContent.getBidu2Id(), getString(R.string.pregnancy_learn_more_article_format));

                Analytics.track(new AnalyticsEvent("learn_yuer", learnContent.getBidu2Title()));
                Analytics.track(new AnalyticsEvent("learn_yuer_click_"+dayNumber%10, dayNumber+"-guanzhu2"));
            }
        }
    }

    @OnClick(R.id.bidu3)
    public void onBidu3Click(View v) {
        if (learnContent != null) {
            if (learnContent.getBidu3Id() > 0) {
                ArticleActivity.start(v.getContext(), learnContent.getBidu3Id(), getString(R.string.pregnancy_learn_more_article_format));

                Analytics.track(new AnalyticsEvent("learn_yuer", learnContent.getBidu3Title()));
                Analytics.track(new AnalyticsEvent("learn_yuer_click_"+dayNumber%10, dayNumber+"-guanzhu3"));
            }
        }
    }

    @OnClick(R.id.jibing_container)
    public void onJibingClick(View v) {
        if (learnContent != null) {
            if (learnContent.getJibingId() > 0) {
                ArticleActivity.start(v.getContext(), learnContent.getJibingId(), getString(R.string.pregnancy_learn_week_idiomatic));

                Analytics.track(new AnalyticsEvent("learn_yuer", learnContent.getJibingTitle()));
                Analytics.track(new AnalyticsEvent("learn_yuer_click_"+dayNumber%10, dayNumber+"-jibing"));
            }
        }
    }

    @OnClick(R.id.growth_button)
    public void onGrowthClick(View v) {
        GrowthActivity.start(v.getContext());

        Analytics.track(new AnalyticsEvent("learn_yuer_click_"+dayNumber%10, dayNumber+"-growth"));
    }

    @OnClick(R.id.previous_button)
    public void onPreviousClick(View v) {
        // Both buttons stay disabled until the request ends, so repeated taps cannot stack day
        // shifts, while refreshViews updates the labels at once from the new date.
        previousButton.setEnabled(false);
        nextButton.setEnabled(false);

        loadDay(-1);
        refreshViews();
        loadContent(true);
    }

    @OnClick(R.id.next_button)
    public void onNextClick(View v) {
        previousButton.setEnabled(false);
        nextButton.setEnabled(false);

        loadDay(1);
        refreshViews();
        loadContent(true);
    }

    /**
     * EventBus delivers BabyInfoEvent here by its onEvent naming convention. The birthday is read
     * again and the date is reset to today, then clamped, as in onCreate.
     */
    public void onEvent(BabyInfoEvent event) {
        initDates();
        loadDay(0);
        refreshViews();
        loadContent(true);
    }
}
