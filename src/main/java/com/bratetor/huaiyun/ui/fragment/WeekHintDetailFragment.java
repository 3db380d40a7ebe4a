/*
 * Shows one section of one pregnancy week and lets the user page through the sections with pull
 * gestures. Pulling down or up steps weekType backward or forward through the seven section types.
 * Stepping past the first or last section instead requests the adjacent week from WeekHintApi;
 * onRequestSuccess then swaps in the new WeekHintData and picks the landing section from the
 * direction of travel. loadContent redraws everything from weekType and weekInfo, including the
 * pull labels that preview where the next pull will go.
 */
package com.bratetor.huaiyun.ui.fragment;

import android.feiben.util.ResourceUtil;
import android.feiben.util.ViewUtil;
import android.feiben.inject.annotation.InjectView;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bratetor.MamaApplication;
import com.bratetor.common.util.StringUtils;
import com.bratetor.easy.loader.ItemLoader;
import com.bratetor.easy.fetcher.ItemFetcher;
import com.bratetor.easy.parser.DefaultItemParser;
import com.bratetor.easy.fragment.EasyFragment;
import com.bratetor.huaiyun.api.WeekHintApi;
import com.bratetor.huaiyun.model.WeekHintData;
import com.bratetor.huaiyun.util.PregnancyCalculator;
import com.bratetor.huaiyun.ui.activity.WeekHintDetailActivity;
import com.bratetor.util.ImageLoader;
import com.bratetor.util.ToastHelper;
import com.facebook.drawee.view.SimpleDraweeView;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

public class WeekHintDetailFragment extends EasyFragment {

    /**
     * Cycle order of the sections. Only its length is read, and each entry equals its own
     * position, so weekType is used directly as an index here and in labelIds.
     */
    int[] cycleIndexes = new int[]{WeekHintDetailActivity.TYPE_OVERVIEW, WeekHintDetailActivity.TYPE_BABY,
            WeekHintDetailActivity.TYPE_MOTHER, WeekHintDetailActivity.TYPE_FETUS,
            WeekHintDetailActivity.TYPE_NUTRITION, WeekHintDetailActivity.TYPE_CHECKUP,
            WeekHintDetailActivity.TYPE_DUE};

    /**
     * 每种类型对应的标题文字
     */
    private int[] labelIds = new int[]{2131231191,
            2131231193, 2131231194,
            2131231190, 2131231197,
            2131231196, 2131231195};

    /**
     * Loading-layout proxies for the top and bottom pull ends; loadContent rewrites their
     * last-updated labels to preview the neighbouring section.
     */
    private ILoadingLayout headerLayout;
    private ILoadingLayout footerLayout;

    /**
     * The fetcher's id parameter is the one-based week number, and results for this loader arrive
     * in the _GET_ITEM branches of the request callbacks below.
     */
    ItemLoader itemLoader;
    ItemFetcher itemFetcher;

    /**
     * 周提示的类型
     */
    int weekType;

    /**
     * 当前周提示信息数据
     */
    WeekHintData weekInfo;

    @InjectView(2131492982)
    SimpleDraweeView imageView;

    @InjectView(2131493018)
    PullToRefreshScrollView refreshLayout;

    @InjectView(2131493019)
    TextView titleView;

    @InjectView(2131493020)
    TextView subtitleView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments must carry the week data, because weekInfo is dereferenced on every redraw
        // and every pull.
        readArguments(getArguments());
        itemFetcher = new ItemFetcher(new WeekHintApi(MamaApplication.getInstance()), WeekHintApi.API_BASE_URL,
                new DefaultItemParser());
        itemLoader = new ItemLoader(itemFetcher);
        itemLoader.setCallback(this);
    }

    private void readArguments(Bundle args) {
        // getInt falls back to 0, which is TYPE_OVERVIEW, when the type extra is absent.
        weekType = args.getInt(WeekHintDetailActivity.EXTRA_TYPE);
        weekInfo = (WeekHintData) args.getSerializable("extra_data");
    }

    @Override
    public int getLayoutId() {
        return 2130903086;
    }

    @Override
    protected void onBindViews(LayoutInflater inflater, View parent) {
        super.onBindViews(inflater, parent);

        // (true, false) targets only the pull-down end and (false, true) only the pull-up end;
        // both ends share the same release label resource.
        headerLayout = refreshLayout.getLoadingLayoutProxy(true, false);
        headerLayout.setPullLabel(ResourceUtil.getString(getActivity(), 2131231205));
        headerLayout.setReleaseLabel(ResourceUtil.getString(getActivity(), 2131231209));

        footerLayout = refreshLayout.getLoadingLayoutProxy(false, true);
        footerLayout.setPullLabel(ResourceUtil.getString(getActivity(), 2131231207));
        footerLayout.setReleaseLabel(ResourceUtil.getString(getActivity(), 2131231209));

        refreshLayout.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // 已是本周第一项时加载上一周，否则切换到上一项
                if (weekType == WeekHintDetailActivity.TYPE_OVERVIEW) {
                    // Returning here leaves the refresh spinner running until onRequestSuccess or
                    // onRequestError completes it. On week 1 control falls through instead, and
                    // the pull simply ends.
                    if (weekInfo.week > 1) {
                        itemFetcher.getParams().put("id", String.valueOf(weekInfo.week - 1));
                        itemLoader.load();
                        return;
                    }
                } else {
                    // Example: from TYPE_MOTHER (2) this moves to TYPE_BABY (1) and redraws
                    // without any network call.
                    weekType = previousIndex();
                    loadContent(false);
                }
                refreshLayout.onRefreshComplete();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // 已是本周最后一项时加载下一周，否则切换到下一项
                if (weekType == WeekHintDetailActivity.TYPE_DUE) {
                    // Week 41 is the upper bound. Below it the next week is fetched, and the
                    // spinner again stops in the request callbacks.
                    if (weekInfo.week < 41) {
                        itemFetcher.getParams().put("id", String.valueOf(weekInfo.week + 1));
                        itemLoader.load();
                        return;
                    }
                } else {
                    // Example: from TYPE_CHECKUP (5), nextIndex gives 6, which is TYPE_DUE.
                    weekType = nextIndex();
                    loadContent(false);
                }
                refreshLayout.onRefreshComplete();
            }
        });
    }

    /**
     * Returns one unchanged when StringUtils.isEmpty(two) holds; otherwise, for example, a label
     * plus abc gives label-abc.
     */
    private String joinWithDash(String one, String two) {
        if (!StringUtils.isEmpty(two)) {
            return one + "-" + two;
        } else {
            return one;
        }
    }

    @Override
    protected void loadContent(boolean refresh) {
        String title = getTitleText();
        String subtitle = getSubtitleText();

        // Only the overview section shows the week image, drawn with a square aspect ratio.
        if (weekType == WeekHintDetailActivity.TYPE_OVERVIEW) {
            imageView.setAspectRatio(1f);
            ViewUtil.setViewsVisibility(View.VISIBLE, imageView);
            ImageLoader.display(imageView, ImageLoader.getUrl(weekInfo.imageUrl));
        } else {
            ViewUtil.setViewsVisibility(View.GONE, imageView);
        }

        // getWeekTitle is given the zero-based week, the same value getWeekIndex returns. The
        // activity check skips the title while the fragment is detached.
        if (getActivity() != null) {
            ((WeekHintDetailActivity) getActivity()).setTitleText(
                    PregnancyCalculator.getWeekTitle(weekInfo.week - 1));
        }

        // title and subtitle are null only when weekType matches no section, such as
        // TYPE_RESERVED; in that case the previous text stays on screen.
        if (title != null) {
            titleView.setText(title);
        }
        if (subtitle != null) {
            subtitleView.setText(subtitle);
        }

        // The footer previews what a pull-up reaches. On TYPE_DUE that is the next week's
        // overview, so the week title is prefixed to labelIds[0], and weekInfo.week is already the
        // next week's zero-based index. Otherwise only the next section's label is shown.
        if (weekType == WeekHintDetailActivity.TYPE_DUE) {
            footerLayout.setLastUpdatedLabel(ResourceUtil.getString(
                    getActivity(), 2131231201,
                    new Object[]{
                            PregnancyCalculator.getWeekTitle(
                                    weekInfo.week) + ResourceUtil.getString(
                                    getActivity(), labelIds[nextIndex()])}));
        } else {
            footerLayout.setLastUpdatedLabel(ResourceUtil.getString(
                    getActivity(), 2131231201,
                    new Object[]{
                            ResourceUtil.getString(getActivity(),
                                    labelIds[nextIndex()])}));
        }
        // The header mirrors this. From the overview, a pull-down reaches the previous week's due
        // section, so the week title uses week - 2 as the zero-based index and the label is
        // labelIds[previousIndex()], which is 6. Example: at week 10 the title is getWeekTitle(8),
        // which is week 9.
        if (weekType == WeekHintDetailActivity.TYPE_OVERVIEW) {
            headerLayout
                    .setLastUpdatedLabel(ResourceUtil.getString(getActivity(),
                            2131231204,
                            new Object[]{
                                    PregnancyCalculator.getWeekTitle(weekInfo.week - 2)
                                            + ResourceUtil.getString(getActivity(), labelIds[previousIndex()])}));
        } else {
            headerLayout.setLastUpdatedLabel(
                    ResourceUtil.getString(getActivity(), 2131231204,
                            new Object[]{
                                    ResourceUtil.getString(getActivity(),
                                            labelIds[previousIndex()])}));
        }

        // Runs last so these boundary labels override the ones just set. Week 1 overview has
        // nothing before it and week 41 due has nothing after it, matching the bounds in the pull
        // listener.
        if (weekInfo.week == 1 && weekType == WeekHintDetailActivity.TYPE_OVERVIEW) {
            headerLayout.setLastUpdatedLabel(ResourceUtil.getString(getActivity(),
                    2131231203));
        } else if (weekInfo.week == 41
                && weekType == WeekHintDetailActivity.TYPE_DUE) {
            footerLayout.setLastUpdatedLabel(ResourceUtil.getString(getActivity(),
                    2131231202));
        }
    }

    /**
     * Builds the section label, joined with the week's own heading where the data has one.
     * Nutrition, overview and due pass null, so they show the label alone.
     */
    protected String getTitleText() {
        String title = null;
        if (weekType == WeekHintDetailActivity.TYPE_BABY) {
            title = joinWithDash(ResourceUtil.getString(getActivity(), 2131231193),
                    weekInfo.babyTitle);
        } else if (weekType == WeekHintDetailActivity.TYPE_MOTHER) {
            title = joinWithDash(ResourceUtil.getString(getActivity(), 2131231194),
                    weekInfo.motherTitle);
        } else if (weekType == WeekHintDetailActivity.TYPE_FETUS) {
            title = joinWithDash(ResourceUtil.getString(getActivity(), 2131231190),
                    weekInfo.fetusTitle);
        } else if (weekType == WeekHintDetailActivity.TYPE_CHECKUP) {
            title = joinWithDash(ResourceUtil.getString(getActivity(), 2131231196),
                    weekInfo.checkupTitle);
        } else if (weekType == WeekHintDetailActivity.TYPE_NUTRITION) {
            title = joinWithDash(ResourceUtil.getString(getActivity(), 2131231197), null);
        } else if (weekType == WeekHintDetailActivity.TYPE_OVERVIEW) {
            title = joinWithDash(ResourceUtil.getString(getActivity(), 2131231191), null);
        } else if (weekType == WeekHintDetailActivity.TYPE_DUE) {
            title = joinWithDash(ResourceUtil.getString(getActivity(), 2131231195), null);
        }
        return title;
    }

    /**
     * Returns the current section's body text passed through PregnancyCalculator.formatText, or
     * null for an unknown type.
     */
    private String getSubtitleText() {
        String subtitle = null;
        if (weekType == WeekHintDetailActivity.TYPE_BABY) {
            subtitle = PregnancyCalculator.formatText(weekInfo.babyText);
        } else if (weekType == WeekHintDetailActivity.TYPE_MOTHER) {
            subtitle = PregnancyCalculator.formatText(weekInfo.motherText);
        } else if (weekType == WeekHintDetailActivity.TYPE_FETUS) {
            subtitle = PregnancyCalculator.formatText(weekInfo.fetusText);
        } else if (weekType == WeekHintDetailActivity.TYPE_CHECKUP) {
            subtitle = PregnancyCalculator.formatText(weekInfo.checkupText);
        } else if (weekType == WeekHintDetailActivity.TYPE_NUTRITION) {
            subtitle = PregnancyCalculator.formatText(weekInfo.nutritionText);
        } else if (weekType == WeekHintDetailActivity.TYPE_OVERVIEW) {
            subtitle = PregnancyCalculator.formatText(weekInfo.overviewText);
        } else if (weekType == WeekHintDetailActivity.TYPE_DUE) {
            subtitle = PregnancyCalculator.formatText(weekInfo.dueText);
        }
        return subtitle;
    }

    /**
     * Wraps forward: TYPE_DUE (6) gives (6 + 1) % 7 = 0, which is TYPE_OVERVIEW.
     */
    private int nextIndex() {
        return (weekType + 1) % cycleIndexes.length;
    }

    /**
     * Wraps backward: TYPE_OVERVIEW gives 7 - 1 = 6, which is TYPE_DUE; any other type just
     * decrements.
     */
    private int previousIndex() {
        return weekType == WeekHintDetailActivity.TYPE_OVERVIEW ? cycleIndexes.length - 1 : weekType - 1;
    }

    @Override
    public void onRequestSuccess(String tag) {
        if (tag.equals("_GET_ITEM")) {
            showContent();

            // The comparison runs before weekInfo is replaced. A smaller new week means the user
            // pulled down from the overview, so the view lands on TYPE_DUE; a larger one means a
            // pull up from due, so it lands on the overview. Example: at week 12, fetching week 11
            // selects TYPE_DUE.
            if (weekInfo.week > ((WeekHintData) itemLoader.getData()).week) {
                weekType = WeekHintDetailActivity.TYPE_DUE;
            } else {
                weekType = WeekHintDetailActivity.TYPE_OVERVIEW;
            }
            weekInfo = (WeekHintData) itemLoader.getData();
            loadContent(false);
            // Ends the spinner left running by the early return in the pull listener.
            refreshLayout.onRefreshComplete();

        } else {
            super.onRequestSuccess(tag);
        }
    }

    @Override
    public void onRequestError(String tag, int httpStatusCode, String errorMessage) {
        if (tag.equals("_GET_ITEM")) {
            // The current week and section stay as they were; only the spinner stops.
            ToastHelper.show(getActivity(), 2131231211);
            refreshLayout.onRefreshComplete();
        } else {
            super.onRequestError(tag, httpStatusCode, errorMessage);
        }
    }

    /**
     * 当前周的下标（从0开始）
     */
    public int getWeekIndex() {
        // The same zero-based index the title uses; the activity stores it on back.
        return weekInfo.week - 1;
    }

}
