/*
 * Shows daily baby learning content for one day of the baby's first year, picked by moving
 * currentDate between the birth date and one year after it. loadDay clamps the date, recomputes
 * babyDay and rebuilds the sources of the item loader and the ad loader. refreshViews then redraws
 * the date, age, week and navigation buttons, and loadData fetches the item. Results come back
 * through onLoaded, which binds either the item or the ad banner by action key; the package-level
 * listener classes read babyDay, learnItem and the two buttons directly.
 */
package com.bratetor.mama.learn.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bratetor.android.async.MessageTask;
import com.bratetor.android.util.date.DateUtils;
import com.bratetor.android.device.PrefStore;
import com.bratetor.android.device.StringUtils;
import com.bratetor.android.device.ViewUtils;
import com.bratetor.easy.b.FetchTask;
import com.bratetor.easy.b.PagedListTask;
import com.bratetor.easy.c.ApiDataSource;
import com.bratetor.easy.c.TemplateDataSource;
import com.bratetor.easy.params.ParamMap;
import com.bratetor.mama.common.account.UserAccount;
import com.bratetor.mama.common.ad.AdRequests;
import com.bratetor.mama.common.ad.view.AdBannerView;
import com.bratetor.mama.common.holder.UnusedPlaceholder;
import com.bratetor.mama.common.ui.fragment.EasyFragment;
import com.bratetor.mama.learn.R;
import com.bratetor.mama.learn.dao.LearnProvider;
import com.bratetor.mama.learn.model.WeekHintInfo;
import com.bratetor.mama.learn.ui.view.LearnBiduView;

import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class YuerLearnFragment extends EasyFragment {

    /**
     * Action key the ad loader is built with; onLoaded and onError compare against it to tell ad
     * results from the learn item result.
     */
    private static final String AD_ACTION_KEY = "action_ad";

    private TextView dateText;

    private TextView ageText;

    private TextView heightText;

    private TextView weightText;

    private TextView fayuText;

    private TextView babyInfoAlert;

    private LearnBiduView biduView1;

    private LearnBiduView biduView2;

    private LearnBiduView biduView3;

    private View biduLine1;

    private View biduLine2;

    private View jibingView;

    private TextView jibingNameText;

    private View growthView;

    private TextView growthText;

    /**
     * Package-private so the previous and next listeners can disable both buttons while a day
     * loads; onLoaded and onError re-enable them for the item result.
     */
    View btnPrevious;

    View btnNext;

    private View adRoot;

    private AdBannerView adBannerView;

    private LearnProvider learnApi;
    /**
     * Fetches the learnItem for babyDay and is exposed as this fragment's presenter.
     */
    private FetchTask learnLoader;
    private PagedListTask adLoader;

    /**
     * Day being shown, truncated to midnight and kept by loadDay between birthDate and maxDate.
     */
    private Calendar currentDate;
    /**
     * Baby's birthday from the account, or today when baby info is missing or no birthday is
     * stored, truncated to the day.
     */
    private Calendar birthDate;
    /**
     * Birth date plus one calendar year, the latest day that can be shown.
     */
    private Calendar maxDate;
    /**
     * One-based day of life for currentDate, where the birth date itself is day 1.
     */
    int babyDay;

    /**
     * Item delivered for the current babyDay; it stays null until the first item load succeeds,
     * which the article listeners check before opening anything.
     */
    WeekHintInfo learnItem;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before loadDay, which reads birthDate and maxDate.
        initDateRange();

        learnApi = new LearnProvider(getActivity());
        learnLoader = new FetchTask(null);
        // Both loaders must exist before loadDay, because it sets their sources and refreshes
        // adLoader.
        adLoader = new PagedListTask(null, AD_ACTION_KEY);
        // Ad results arrive in this fragment's onLoaded under AD_ACTION_KEY.
        adLoader.setListener(this);

        loadDay(0);

        // Registration here is paired with the unregister in onDestroy, so the bus stops
        // delivering account events once the fragment is destroyed.
        EventBus.getDefault().register(this);
    }

    private void initDateRange() {
        currentDate = DateUtils.truncate(Calendar.getInstance(), Calendar.DAY_OF_MONTH);
        birthDate = Calendar.getInstance();
        UserAccount account = UserAccount.getInstance(getActivity());
        if (!account.isBabyInfoMissing() && account.getBabyBirthday() != null) {
            birthDate.setTime(account.getBabyBirthday());
        }
        birthDate = DateUtils.truncate(birthDate, Calendar.DAY_OF_MONTH);

        maxDate = Calendar.getInstance();
        maxDate.setTime(birthDate.getTime());
        maxDate.add(Calendar.YEAR, 1);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Moves currentDate by dateDiff days (0 keeps it), clamps it, and points both loaders at the
     * resulting babyDay. Only the ad loader is refreshed here; fetching the item is left to the
     * caller's loadData.
     */
    synchronized void loadDay(int dateDiff) {
        if (dateDiff != 0) {
            currentDate.add(Calendar.DAY_OF_YEAR, dateDiff);
        }

        babyDay = computeBabyDay();

        // Any day up to the birth date snaps to the birth date as day 1. At or past maxDate the
        // date snaps to maxDate and babyDay is recomputed, giving 366 after a 365-day first year.
        if (babyDay <= 1) {
            currentDate.setTime(birthDate.getTime());
            babyDay = 1;
        } else if (currentDate.getTimeInMillis() >= maxDate.getTimeInMillis()) {
            currentDate.setTime(maxDate.getTime());
            babyDay = computeBabyDay();
        }

        ParamMap params = new ParamMap();
        params.putParam("role", String.valueOf(3));
        params.putParam("day", String.valueOf(babyDay));
        TemplateDataSource dataSource = new TemplateDataSource(
                learnApi, LearnProvider.ACTION_GET_LEARN, params);
        learnLoader.setSource(dataSource);

        // The ad request is rebuilt for the same babyDay, so the banner follows day changes.
        ApiDataSource adDataSource = new ApiDataSource(AdRequests.buildAdListRequest(2, babyDay),
                AdRequests.getAdListType());
        adLoader.setSource(adDataSource);
        adLoader.refresh();
    }

    private int computeBabyDay() {
        // Both calendars are truncated to midnight, so the difference is close to whole days.
        // Adding half a day before integer division rounds to the nearest day, which keeps a
        // one-hour clock shift from losing a day. Same day: (0 + 43200000) / 86400000 = 0, plus 1
        // gives day 1; one day later gives day 2.
        long timeDiff = currentDate.getTimeInMillis() - birthDate.getTimeInMillis();
        return (int) ((timeDiff + 43200000L) / 86400000L) + 1;
    }

    @Override
    public void initViews(LayoutInflater inflater, View root) {
        super.initViews(inflater, root);

        dateText = (TextView) root.findViewById(R.id.date_text);
        ageText = (TextView) root.findViewById(R.id.age_text);
        heightText = (TextView) root.findViewById(R.id.height_text);
        weightText = (TextView) root.findViewById(R.id.weight_text);
        fayuText = (TextView) root.findViewById(R.id.fayu_text);
        babyInfoAlert = (TextView) root.findViewById(R.id.baby_info_alert);
        // Each tappable view gets its own listener holding this fragment, which lets the listener
        // read the fragment's current day and item.
        babyInfoAlert.setOnClickListener(new BabyInfoAlertClickListener(this));
        biduView1 = (LearnBiduView) root.findViewById(R.id.bidu_view1);
        biduView1.setOnClickListener(new BiduOneClickListener(this));
        biduView2 = (LearnBiduView) root.findViewById(R.id.bidu_view2);
        biduView2.setOnClickListener(new BiduTwoClickListener(this));
        biduView3 = (LearnBiduView) root.findViewById(R.id.bidu_view3);
        biduView3.setOnClickListener(new BiduThreeClickListener(this));
        biduLine1 = root.findViewById(R.id.bidu_line1);
        biduLine2 = root.findViewById(R.id.bidu_line2);
        jibingView = root.findViewById(R.id.jibing_view);
        jibingView.setOnClickListener(new JibingClickListener(this));
        jibingNameText = (TextView) root.findViewById(R.id.jibing_name_text);
        growthView = root.findViewById(R.id.growth_view);
        growthView.setOnClickListener(new GrowthClickListener(this));
        growthText = (TextView) root.findViewById(R.id.growth_text);
        btnPrevious = root.findViewById(R.id.btn_previous);
        btnPrevious.setOnClickListener(new PreviousClickListener(this));
        btnNext = root.findViewById(R.id.btn_next);
        btnNext.setOnClickListener(new NextClickListener(this));
        adRoot = root.findViewById(R.id.ad_root);
        adBannerView = (AdBannerView) root.findViewById(R.id.ad_banner_view);

        // Missing baby info always shows the set prompt. Otherwise the modify prompt shows only
        // when the last alert tap, stored by BabyInfoAlertClickListener, is more than 1728000000
        // ms old; a never-tapped alert reads 0, so it shows.
        if (UserAccount.getInstance(getActivity()).isBabyInfoMissing()) {
            babyInfoAlert.setText(R.string.learn_baby_alert_set);
            ViewUtils.setVisibility(View.VISIBLE, babyInfoAlert);
        } else {
            // 判断一下上次更新是否在20天以内，如果是，就隐藏
            if (PrefStore.getInstance(getActivity()).getLong2(
                    "yuer_learn_info_correct_alert_latest_click_time", 0L) + 1728000000L
                    < System.currentTimeMillis()) {
                babyInfoAlert.setText(R.string.learn_baby_alert_modify);
                ViewUtils.setVisibility(View.VISIBLE, babyInfoAlert);
            } else {
                ViewUtils.setVisibility(View.GONE, babyInfoAlert);
            }
        }

        // The ad area starts hidden and becomes visible only when onLoaded receives at least one
        // ad.
        ViewUtils.setVisibility(View.GONE, adRoot);

        // Draws the date and buttons from the state that loadDay set in onCreate, before any item
        // arrives.
        refreshViews();
    }

    final void refreshViews() {
        dateText.setText(DateUtils.format(currentDate.getTime(), "yy年MM月dd日"));
        growthText.setText(getString(R.string.learn_baby_growth, weekOfBaby(babyDay)));
        ageText.setText(formatAgeText());

        // Button visibility mirrors loadDay's clamps: there is no previous button on day 1 and no
        // next button at maxDate.
        if (babyDay <= 1) {
            ViewUtils.setVisibility(View.GONE, btnPrevious);
            ViewUtils.setVisibility(View.VISIBLE, btnNext);
        } else if (currentDate.getTimeInMillis() >= maxDate.getTimeInMillis()) {
            ViewUtils.setVisibility(View.VISIBLE, btnPrevious);
            ViewUtils.setVisibility(View.GONE, btnNext);
        } else {
            ViewUtils.setVisibility(View.VISIBLE, btnPrevious);
            ViewUtils.setVisibility(View.VISIBLE, btnNext);
        }
    }


    /**
     * Splits babyDay into whole months, using the real lengths of the months counted from the
     * birth month, plus leftover days. With a 31-day birth month followed by a 28-day month, day 1
     * gives 1天, day 32 gives 1月 and day 33 gives 1月1天.
     */
    private String formatAgeText() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(birthDate.getTime());

        int monthAge = 0;
        int dayLeft = babyDay;

        int daysInLastMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        while (dayLeft > 0) {
            dayLeft -= daysInLastMonth;
            if (dayLeft > 0) {
                ++monthAge;
                calendar.add(Calendar.MONTH, 1);
                daysInLastMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            }
        }

        // The loop overshoots by one month length, so adding it back leaves the day within the
        // current month.
        dayLeft += daysInLastMonth;

        if (monthAge > 0) {
            // After the first month, the first day of a month counts as zero extra days, so an
            // exact month shows without days and twelve exact months show as 1岁.
            --dayLeft;
            if (dayLeft > 0) {
                return "" + monthAge + "月" + dayLeft + "天";
            } else if (monthAge >= 12) {
                return "1岁";
            } else {
                return "" + monthAge + "月";
            }
        } else {
            return "" + dayLeft + "天";
        }
    }

    private int weekOfBaby(int babyDay) {
        // Days 1 to 7 are week 1, and day 8 starts week 2.
        return ((babyDay - 1) / 7) + 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.learn_fragment_yuer;
    }

    @Override
    public MessageTask getPresenter() {
        return learnLoader;
    }

    @Override
    public void onLoaded(String actionKey) {
        // The item result is bound, the navigation buttons are re-enabled, and it is then passed
        // to the base class. Ad results only toggle the banner and are not passed up.
        if (StringUtils.isEqual(actionKey, "_GET_ITEM")) {
            learnItem = (WeekHintInfo) learnLoader.getResult();
            bindBabyInfo();

            btnPrevious.setEnabled(true);
            btnNext.setEnabled(true);
            super.onLoaded(actionKey);
        } else if (StringUtils.isEqual(actionKey, AD_ACTION_KEY)) {
            if (adLoader.getItemCount() > 0) {
                adBannerView.setData(adLoader.getItems());
                ViewUtils.setVisibility(View.VISIBLE, adRoot);
            } else {
                ViewUtils.setVisibility(View.GONE, adRoot);
            }
        } else {
            super.onLoaded(actionKey);
        }
    }

    @Override
    public void onError(String actionKey, int errorCode, String errorMessage) {
        // Re-enabling the buttons after an item failure lets the user retry or move to another
        // day.
        if (StringUtils.isEqual(actionKey, "_GET_ITEM")) {
            btnPrevious.setEnabled(true);
            btnNext.setEnabled(true);
            super.onError(actionKey, errorCode, errorMessage);
        } else {
            super.onError(actionKey, errorCode, errorMessage);
        }
    }

    private void bindBabyInfo() {
        final UserAccount account = UserAccount.getInstance(getActivity());
        if (account.isBabyInfoMissing() || StringUtils.isEqual(account.getBabySex(), "M")) {
            // 一般显示男宝数据
            heightText.setText(learnItem.getBoyHeight());
            weightText.setText(learnItem.getBoyWeight());
        } else {
            // 女宝的数据
            heightText.setText(learnItem.getGirlHeight());
            weightText.setText(learnItem.getGirlWeight());
        }

        // Height and weight depend on the baby's sex, while fayu text and the first bidu entry are
        // always filled from the item.
        fayuText.setText(learnItem.getFayu());

        biduView1.setTitle(learnItem.getBiduTitle1());
        biduView1.setSummary(learnItem.getBiduSummary1());

        // The second and third entries hide together with the separator above each when their
        // title is empty or their article id is not positive, which matches the guards in their
        // click listeners.
        if (StringUtils.isEmpty(learnItem.getBiduTitle2()) || learnItem.getBiduArticleId2() <= 0) {
            ViewUtils.setVisibility(View.GONE, biduLine1, biduView2);
        } else {
            biduView2.setTitle(learnItem.getBiduTitle2());
            biduView2.setSummary(learnItem.getBiduSummary2());
            ViewUtils.setVisibility(View.VISIBLE, biduLine1, biduView2);
        }

        if (StringUtils.isEmpty(learnItem.getBiduTitle3()) || learnItem.getBiduArticleId3() <= 0) {
            ViewUtils.setVisibility(View.GONE, biduLine2, biduView3);
        } else {
            biduView3.setTitle(learnItem.getBiduTitle3());
            biduView3.setSummary(learnItem.getBiduSummary3());
            ViewUtils.setVisibility(View.VISIBLE, biduLine2, biduView3);
        }

        // The jibing row follows the same rule, with the same id check as JibingClickListener.
        if (StringUtils.isEmpty(learnItem.getJibingTitle()) || learnItem.getJibingArticleId() <= 0) {
            ViewUtils.setVisibility(View.GONE, jibingView);
        } else {
            jibingNameText.setText(learnItem.getJibingTitle());
            ViewUtils.setVisibility(View.VISIBLE, jibingView);
        }
    }

    @Subscribe
    public void onAccountBabyChangeEvent(UnusedPlaceholder event) {
        // 切换了Baby，需要重新加载以反应更新
        initDateRange();
        // initDateRange has just reset birthDate and maxDate. loadDay(0) keeps currentDate but
        // clamps it to the new range and rebuilds both loaders for the recomputed babyDay, before
        // the redraw and the item fetch.
        loadDay(0);
        refreshViews();
        loadData(true);
    }
}
