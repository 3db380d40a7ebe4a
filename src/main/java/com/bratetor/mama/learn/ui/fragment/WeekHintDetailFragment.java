/*
 * Shows one section of one week's content, chosen by weekType 0 to 6, from a WeekContent passed in
 * the fragment arguments. onCreate reads the arguments and connects a FetchTask over a
 * RemindProvider data source, with results reported back to onLoaded and onError. loadData fills
 * the title, body and image for the current section. It also labels the pull-down and pull-up ends
 * with the previous and next section, crossing to the adjacent week at sections 0 and 6. When a
 * fetch tagged _GET_ITEM completes, onLoaded replaces weekContent, picks the section to show, and
 * calls loadData again on the same views.
 */
package com.bratetor.mama.learn.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bratetor.android.ABApplication;
import com.bratetor.android.device.StringResources;
import com.bratetor.android.device.StringUtils;
import com.bratetor.android.device.ViewUtils;
import com.bratetor.easy.b.FetchTask;
import com.bratetor.easy.c.TemplateDataSource;
import com.bratetor.easy.params.ParamMap;
import com.bratetor.mama.common.ui.fragment.EasyFragment;
import com.bratetor.mama.common.util.FrescoImageLoader;
import com.bratetor.mama.common.util.PregnancyDateUtils;
import com.bratetor.mama.common.util.ToastUtils;
import com.bratetor.mama.learn.R;
import com.bratetor.mama.learn.dao.RemindProvider;
import com.bratetor.mama.learn.model.WeekContent;
import com.bratetor.mama.learn.ui.activity.WeekHintDetailActivity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

/**
 * Yun week hint detail fragment.
 */
public class WeekHintDetailFragment extends EasyFragment {

  private TextView titleView;

  private TextView contentView;

  private SimpleDraweeView imageView;

  private PullToRefreshScrollView refreshView;

  /**
   * Label proxy for the pull-down end; nextLayout below is the pull-up end.
   */
  private ILoadingLayout previousLayout;

  private ILoadingLayout nextLayout;
  TemplateDataSource dataLoader ;
  FetchTask     weekPresenter;
  /**
   * Index into typeTitleResIds; buildTitle and buildSummary use the same numbering, and only
   * section 0 shows the image.
   */
  int weekType;
  /**
   * Only the length of this array, 7, is used, to wrap section indexes.
   */
  int[] typeCycle = new int[] {0, 1, 2, 3, 4, 5, 6};

  /**
   * Order must match weekType: 0 fayu, 1 guanzhu, 2 mother, 3 father, 4 zhengzhuang, 5 yingyang, 6
   * taijiao.
   */
  private int[] typeTitleResIds
      = new int[] {
      R.string.pregnancy_week_fayu,
      R.string.pregnancy_week_guanzhu,
      R.string.pregnancy_week_mother,
      R.string.pregnancy_week_father,
      R.string.pregnancy_week_zhengzhuang,
      R.string.pregnancy_week_yingyang,
      R.string.pregnancy_week_taijiao
  };

  /**
   * Replaced by each fetched week in onLoaded; loadData and getWeekIndex dereference it, so it
   * must be set first.
   */
  WeekContent weekContent;

  /**
   * Default constructor.
   */
  public WeekHintDetailFragment() {
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    final Bundle args = getArguments();
    // This expects a Bundle holding "type" and a WeekContent under "extra_data". A missing "type"
    // reads as 0, the first section.
    readArguments(args);

    // weekPresenter reports results to this fragment's onLoaded and onError.
    dataLoader = new TemplateDataSource(new RemindProvider(ABApplication.getInstance().getApplicationContext()), RemindProvider.ACTION_GET_WEEK_HINT, new ParamMap());
    weekPresenter = new FetchTask(dataLoader);
    weekPresenter.setListener(this);
  }

  private void readArguments(Bundle arguments) {
    weekType = arguments.getInt("type");
    weekContent= (WeekContent) arguments.getSerializable("extra_data");
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_huaiyun_week_hint_detail;
  }

  @Override
  public void initViews(LayoutInflater inflater, View view) {
    super.initViews(inflater, view);

    titleView = (TextView) view.findViewById(R.id.content_title_text);
    contentView = (TextView) view.findViewById(R.id.content_text);
    imageView = (SimpleDraweeView) view.findViewById(R.id.content_image);

    refreshView = (PullToRefreshScrollView) view.findViewById(R.id.pull_refresh_scrollview);
    // In this pull-to-refresh library the two flags select the start and end layouts, so this
    // proxy covers only the pull-down end.
    previousLayout = refreshView.getLoadingLayoutProxy(true, false);
    previousLayout.setPullLabel(StringResources.getString4(getActivity(), R.string.pull_to_refresh_pull_down));
    previousLayout.setReleaseLabel(StringResources.getString4(getActivity(), R.string.pull_to_refresh_release));
    nextLayout = refreshView.getLoadingLayoutProxy(false, true);
    nextLayout.setPullLabel(StringResources.getString4(getActivity(), R.string.pull_to_refresh_pull_up));
    nextLayout.setReleaseLabel(StringResources.getString4(getActivity(), R.string.pull_to_refresh_release));
    // The listener is given this fragment so it can act on the fragment's state.
    refreshView.setOnRefreshListener(new WeekHintDetailRefreshListener(this));
  }

  private String appendSuffix(String main, String suffix) {
    // For example, main "A" with suffix "B" gives "A-B", and an empty suffix returns main
    // unchanged.
    return StringUtils.isEmpty(suffix) ? main : main + "-" + suffix;
  }

  @Override
  public void loadData(boolean state) {

    String title = buildTitle();
    String summary = buildSummary();
    // loadData runs again on the same views after each fetch, so the image must be hidden
    // explicitly when leaving section 0.
    if (weekType == 0) {
      imageView.setAspectRatio(1);
      ViewUtils.setViewsVisibility(View.VISIBLE, new View[] {imageView});
      FrescoImageLoader.loadImage(imageView, FrescoImageLoader.toAssetUri(weekContent.fayuImage));
    }
    else {
      ViewUtils.setViewsVisibility(View.GONE, new View[] {imageView});
    }

    // getActivity is null once detached; the cast assumes the host is WeekHintDetailActivity.
    // formatWeek gets the same zero-based index that getWeekIndex returns.
    if(getActivity() != null) {
    	((WeekHintDetailActivity)getActivity()).setWeekTitle(PregnancyDateUtils.formatWeek(weekContent.week - 1));
    }
    // A weekType outside 0 to 6 yields null, which leaves the previous text in place.
    if (title != null) {
      titleView.setText(title);
    }
    if (summary != null) {
      contentView.setText(summary);
    }

    // The last section of a week leads on to the next week's first section.
    if (weekType == 6) {
      // Example: week 5 at section 6 gives next index (6+1)%7 = 0, so the label is formatWeek(5),
      // the index of week 6, plus the fayu title.
      nextLayout.setLastUpdatedLabel(
          StringResources.getFormattedString(
              getActivity(),
              R.string.pull_to_refresh_next_page,
              new Object[] {PregnancyDateUtils.formatWeek(weekContent.week)
                  + StringResources.getString4(getActivity(), typeTitleResIds[nextTypeIndex()])}
      ));
    } else {
      nextLayout.setLastUpdatedLabel(
          StringResources.getFormattedString(
              getActivity(),
              R.string.pull_to_refresh_next_page,
              new Object[] {StringResources.getString4(getActivity(), typeTitleResIds[nextTypeIndex()])}
      ));
    }

    if ( weekType == 0) {
      // Example: week 5 at section 0 has previous index 6, so the label is formatWeek(3), the
      // index of week 4, plus the taijiao title.
      previousLayout.setLastUpdatedLabel(
          StringResources.getFormattedString(
              getActivity(),
              R.string.pull_to_refresh_previous_page,
              new Object[] {PregnancyDateUtils.formatWeek(weekContent.week - 2)
                  + StringResources.getString4(getActivity(), typeTitleResIds[previousTypeIndex()])}
          ));
    } else {
      previousLayout.setLastUpdatedLabel(
          StringResources.getFormattedString(
              getActivity(),
              R.string.pull_to_refresh_previous_page,
              new Object[] {StringResources.getString4(getActivity(), typeTitleResIds[previousTypeIndex()])}
      ));
    }

    // These run after the labels above so they overwrite them at the ends of the range. Both
    // conditions cannot hold at once, because they need different weekType values.
    if (weekContent.week == 1 && weekType == 0) {
      previousLayout.setLastUpdatedLabel(
          StringResources.getString4(getActivity(), R.string.pull_to_refresh_no_previous)
      );
    } else if (weekContent.week == 41 && weekType == 6) {
      nextLayout.setLastUpdatedLabel(
          StringResources.getString4(getActivity(), R.string.pull_to_refresh_no_next)
      );
    }

  }

  /**
   * Only sections 1, 2, 3 and 5 carry a per-week subtitle; the others keep the plain section name.
   */
  protected String buildTitle() {
    String title = null;
    if (weekType == 1) {
      title = appendSuffix(StringResources.getString4(getActivity(), R.string.pregnancy_week_guanzhu), weekContent.guanzhuTitle);
    } else if (weekType == 2) {
      title = appendSuffix(StringResources.getString4(getActivity(), R.string.pregnancy_week_mother), weekContent.mamaBiduTitle);
    } else if (weekType == 3) {
      title = appendSuffix(StringResources.getString4(getActivity(), R.string.pregnancy_week_father), weekContent.babaBiduTitle);
    } else if (weekType == 5) {
      title = appendSuffix(StringResources.getString4(getActivity(), R.string.pregnancy_week_yingyang), weekContent.yingyangTitle);
    } else if (weekType == 4) {
      title = appendSuffix(StringResources.getString4(getActivity(), R.string.pregnancy_week_zhengzhuang), null);
    } else if (weekType == 0) {
      title = appendSuffix(StringResources.getString4(getActivity(), R.string.pregnancy_week_fayu), null);
    } else if(weekType == 6) {
      title = appendSuffix(StringResources.getString4(getActivity(), R.string.pregnancy_week_taijiao), null);
    }
    return title;
  }

  /**
   * Each body goes through PregnancyDateUtils.indentParagraphs; an unknown weekType returns null.
   */
  private String buildSummary() {
    String summary = null;
    if (weekType == 1) {
      summary = PregnancyDateUtils.indentParagraphs(weekContent.guanzhuContent);
    } else if (weekType == 2) {
      summary = PregnancyDateUtils.indentParagraphs(weekContent.mamaBiduContent);
    } else if (weekType == 3) {
      summary = PregnancyDateUtils.indentParagraphs(weekContent.babaBiduContent);
    } else if (weekType == 5) {
      summary = PregnancyDateUtils.indentParagraphs(weekContent.yingyangContent2);
    } else if (weekType == 4) {
      summary = PregnancyDateUtils.indentParagraphs(weekContent.zhengzhuangContent);
    } else if (weekType == 0) {
      summary = PregnancyDateUtils.indentParagraphs(weekContent.fayuContent);
    } else if(weekType == 6) {
      summary = PregnancyDateUtils.indentParagraphs(weekContent.taijiaoContent);
    }
    return summary;
  }

  /**
   * Wraps forward, so 6 goes to 0 and 3 goes to 4.
   */
  private int nextTypeIndex() {
    return (weekType + 1) % typeCycle.length;
  }

  /**
   * Wraps backward, so 0 goes to 6 and 4 goes to 3; this is the same as (weekType + 6) % 7.
   */
  private int previousTypeIndex() {
    return weekType == 0 ? typeCycle.length - 1 : weekType - 1;
  }

  @Override
  public void onLoaded(String tag) {
    if (tag.equals("_GET_ITEM")) {
      showContent();
      // The old week is compared with the fetched one before it is replaced. An earlier week means
      // the user moved back, so its last section (6) is shown. Otherwise its first section (0) is
      // shown. Example: viewing week 10 and fetching week 9 gives weekType 6.
      if (weekContent.week > ((WeekContent) weekPresenter.getResult()).week) {
        weekType = 6;
      } else {
        weekType = 0;
      }
      weekContent = ((WeekContent) weekPresenter.getResult());
      loadData(false);
      // Ends the pull gesture's refreshing state once the new content is drawn.
      refreshView.onRefreshComplete();

    } else {
      // Tags other than _GET_ITEM go to the base fragment.
      super.onLoaded(tag);
    }
  }

  @Override
  public void onError(String tag, int action, String message) {
    // On failure weekContent and weekType are untouched, so the current section stays on screen
    // after the toast.
    if (tag.equals("_GET_ITEM")) {
      ToastUtils.showToast(getActivity(), R.string.pull_to_refresh_toast_loading_failure);
      refreshView.onRefreshComplete();
    } else {
      super.onError(tag, action, message);
    }
  }

  /**
   * Get the week index.
   *
   * @return  the week index.
   */
  public int getWeekIndex() {
    // Zero-based, so week 1 gives 0.
    return weekContent.week - 1;
  }

}
