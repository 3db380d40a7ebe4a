/*
 * Shows one section of a week's pregnancy hint, chosen by type 0–6 of the WeekHintData passed in
 * the intent, and lets the reader page through sections by pulling the scroll view. Pulling within
 * a week only changes type and re-renders through initData. Pulling past section 0 or 6 puts the
 * neighbouring week's id into the shared DataLoader params and loads it through the Presenter, and
 * onLoadSuccess then picks the section to land on. The activity hosts the fragment and owns the
 * title bar and share action. On back it stores the zero-based week shown so that WeekHintFragment
 * can reselect it on resume.
 */
package net.drarazo.mama.huaiyun.ui;

import android.feiben.inject.annotation.InjectView;
import android.feiben.share.ShareContent;
import android.feiben.share.helper.ShareHelper;
import android.feiben.template.callback.ViewCallback;
import android.feiben.template.fragment.BaseFragment;
import android.feiben.template.loader.DataLoader;
import android.feiben.template.presenter.Presenter;
import android.feiben.util.ResUtils;
import android.feiben.util.StringUtils;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import net.drarazo.mama.R;
import net.drarazo.mama.YunApplication;
import net.drarazo.mama.huaiyun.helper.WeekHintFormatter;
import net.drarazo.mama.huaiyun.model.WeekHintData;
import net.drarazo.mama.huaiyun.repository.WeekHintRepository;
import net.drarazo.mama.ui.activity.BaseSinglePaneActivity;
import net.drarazo.mama.util.ImageUtils;
import net.drarazo.mama.util.ShareUtils;
import net.drarazo.mama.util.ToastHelper;

public class WeekHintDetailActivity extends BaseSinglePaneActivity {

	WeekHintDetailFragment detailFragment;

	ShareHelper shareHelper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		getTitleBar().setLeftClickListener((View.OnClickListener) null);
		getTitleBar().setRightClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				shareHelper.showShare();
			}
		});

		View headerView = getLayoutInflater().inflate(R.layout.view_share,
				null);
		getTitleBar().setCustomView(headerView);
		headerView.findViewById(R.id.main_share_btn).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						shareHelper.showShare();
					}
				});

		// The click handlers above only dereference shareHelper when clicked, so creating it after
		// registering them works; it starts with ShareUtils' default content.
		shareHelper = new ShareHelper(this);
		shareHelper.setShareContent(ShareUtils.defaultContent());
	}

	@Override
	protected Fragment createFragment() {
		detailFragment = new WeekHintDetailFragment();
		// The fragment receives the launching intent's extras, so the intent must carry
		// "extra_type" and "extra_data" for readArguments.
		detailFragment.setArguments(intentToBundle(getIntent()));
		return detailFragment;
	}

	protected void setWeekTitle(CharSequence title) {
		getTitleBar().setTitle(title);
	}

	@Override
	public void onBackPressed() {
		// Hands the zero-based week last displayed to WeekHintFragment through an application-wide
		// extra keyed by this class name plus "_week"; WeekHintFragment.onResume removes it and
		// reselects that week.
		if (detailFragment != null) {
			YunApplication.getInstance().putExtra(
					WeekHintDetailActivity.class.getName() + "_week",
					detailFragment.getWeekIndex());
		}
		super.onBackPressed();
	}

	public static class WeekHintDetailFragment extends BaseFragment {

		@InjectView(R.id.avg_scrollview)
		PullToRefreshScrollView scrollView;
		@InjectView(R.id.avg_image_iv)
		ImageView imageView;
		@InjectView(R.id.avg_title)
		TextView titleView;
		@InjectView(R.id.avg_content)
		TextView subtitleView;

		/**
		 * Header (pull-down) and footer (pull-up) label proxies; initData relabels them to name
		 * the section each pull will reach.
		 */
		private ILoadingLayout pullDownLayout;
		private ILoadingLayout pullUpLayout;

		/**
		 * Section index 0–6 within the week; it selects the title, content, image and pull labels.
		 */
		int type;
		WeekHintData item;

		/**
		 * Only its length (7) is used, as the modulus for wrapping section indexes.
		 */
		int[] dayIndexes = new int[] { 0, 1, 2, 3, 4, 5, 6 };
		/**
		 * Indexed by section type, in the same order as the labels used by buildTitle's branches,
		 * e.g. type 1 maps to date_title_avg_03 and type 0 to date_title_avg_06.
		 */
		private int[] dayLabelIds = new int[] { R.string.date_title_avg_06,
				R.string.date_title_avg_03, R.string.date_title_avg_01,
				R.string.date_title_avg_02, R.string.date_title_avg_05,
				R.string.date_title_avg_04, R.string.date_title_avg_07, };

		DataLoader dataLoader;
		Presenter presenter;

		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);

			readArguments(getArguments());

			// Every neighbour-week load reuses this one loader, with a new "id" put into its
			// params map first.
			dataLoader = new DataLoader(new WeekHintRepository(
					YunApplication.getInstance()),
					WeekHintRepository.TYPE_GET_ITEM, new ViewCallback());
			presenter = new Presenter(dataLoader);
			presenter.setCallback(this);
		}

		private void readArguments(Bundle bundle) {
			type = bundle.getInt("extra_type");
			item = (WeekHintData) bundle.getSerializable("extra_data");
		}

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
				Bundle savedInstanceState) {
			View v = inflater.inflate(R.layout.fragment_week_hint_detail, null);
			initViews(inflater, v);
			return v;
		}

		@Override
		protected void initViews(LayoutInflater inflater, View view) {
			super.initViews(inflater, view);

			// getLoadingLayoutProxy(true, false) targets only the start (pull-down) layout and
			// (false, true) only the end (pull-up) layout, so each gets its own pull text.
			pullDownLayout = scrollView.getLoadingLayoutProxy(true, false);
			pullDownLayout.setPullLabel(ResUtils.getString(getActivity(),
					R.string.date_title_avg_pre));
			pullDownLayout.setReleaseLabel(ResUtils.getString(getActivity(),
					R.string.date_title_avg_release));

			pullUpLayout = scrollView.getLoadingLayoutProxy(false, true);
			pullUpLayout.setPullLabel(ResUtils.getString(getActivity(),
					R.string.date_title_avg_rear));
			pullUpLayout.setReleaseLabel(ResUtils.getString(getActivity(),
					R.string.date_title_avg_release));

			scrollView
					.setOnRefreshListener(new OnRefreshListener<ScrollView>() {

						@Override
						public void onRefresh(
								PullToRefreshBase<ScrollView> refreshView) {
							// True when the pull came from the top, meaning the reader asks for
							// the previous section.
							if (refreshView.getCurrentMode().showHeaderLoadingLayout()) {
								// At section 0 the previous content is in week item.week - 1,
								// loaded asynchronously; the refresh stays open until
								// onLoadSuccess or onLoadError completes it.
								if (type == 0) {
									// First section of the week: continue with the previous week
									dataLoader.getParams().put("id", String.valueOf(item.week - 1));
									presenter.load();
								} else {
									// Within a week the step is synchronous: change type, redraw,
									// end the refresh at once. For example, type 3 becomes 2.
									type = previousDayIndex();
									initData();
									scrollView.onRefreshComplete();
								}
							} else {
								if (type == 6) {
									// Last section of the week: continue with the next week
									dataLoader.getParams().put("id", String.valueOf(item.week + 1));
									presenter.load();
								} else {
									type = nextDayIndex();
									initData();
									scrollView.onRefreshComplete();
								}
							}
						}
					});
		}

		/**
		 * Appends "-keywords" only when keywords is non-empty: title "A" with keywords "B" gives
		 * "A-B", and with null it gives "A".
		 */
		private String joinTitle(String title, String keywords) {
			String result = title;
			if (!StringUtils.isEmpty(keywords)) {
				result += "-" + keywords;
			}
			return result;
		}

		@Override
		public void onActivityCreated(Bundle savedInstanceState) {
			super.onActivityCreated(savedInstanceState);
			initData();
		}

		@Override
		protected void initData() {

			String title = buildTitle();
			String subtitle = buildSubtitle();

			BitmapDrawable bitmapDrawable = null;

			// Only section 0 shows the week's image; every other section hides imageView.
			if (type == 0) {
				bitmapDrawable = ImageUtils.loadDrawable(getActivity(), item.image);
			}

			if (getActivity() != null) {
				((WeekHintDetailActivity) getActivity())
						.setWeekTitle(WeekHintFormatter.weekName(item.week - 1));
			}

			if (title != null) {
				titleView.setText(title);
			}

			if (subtitle != null) {
				subtitleView.setText(subtitle);
			}

			if (bitmapDrawable != null) {
				imageView.setImageBitmap(bitmapDrawable.getBitmap());
				imageView.setVisibility(View.VISIBLE);
			}else {
				imageView.setVisibility(View.GONE);
			}

			// The pull-up label names the next section. From section 6 it wraps to section 0 of
			// the next week, so weekName(item.week) is prefixed; e.g. week 5 shows weekName(5)
			// plus the section-0 label.
			if (type == 6) {
				pullUpLayout.setLastUpdatedLabel(ResUtils.format(getActivity(),
						R.string.date_title_avg_update, WeekHintFormatter
								.weekName(item.week)
								+ ResUtils.getString(getActivity(),
										dayLabelIds[nextDayIndex()])));
			} else {
				pullUpLayout.setLastUpdatedLabel(ResUtils.format(getActivity(),
						R.string.date_title_avg_update,
						ResUtils.getString(getActivity(), dayLabelIds[nextDayIndex()])));
			}

			// Mirror for pull-down: from section 0 the previous section is 6 of the prior week,
			// whose zero-based index is item.week - 2.
			if (type == 0) {
				pullDownLayout.setLastUpdatedLabel(ResUtils.format(getActivity(),
						R.string.date_title_avg_update2, WeekHintFormatter
								.weekName(item.week - 2)
								+ ResUtils.getString(getActivity(),
										dayLabelIds[previousDayIndex()])));
			} else {
				pullDownLayout.setLastUpdatedLabel(ResUtils.format(getActivity(),
						R.string.date_title_avg_update2, ResUtils.getString(getActivity(),
								dayLabelIds[previousDayIndex()])));
			}

			// Runs last so that at the two ends of the range, week 1 section 0 and week 41 section
			// 6, it overrides the labels set above.
			if (item.week == 1 && type == 0) {
				pullDownLayout.setLastUpdatedLabel(ResUtils.getString(getActivity(),
						R.string.date_title_avg_first_day_first_week));
			} else if (item.week == 41 && type == 6) {
				pullUpLayout.setLastUpdatedLabel(ResUtils.getString(getActivity(),
						R.string.date_title_avg_last_day_last_week));
			}
		}

		/**
		 * Sections 0, 4 and 6 get no keyword suffix. For a type outside 0–6 the result is null,
		 * and initData then leaves titleView unchanged.
		 */
		protected String buildTitle() {

			String title = null;

			if (type == 1) {
				title = joinTitle(
						ResUtils.getString(getActivity(), R.string.date_title_avg_03),
						item.firstKeyword);
			} else if (type == 2) {
				title = joinTitle(
						ResUtils.getString(getActivity(), R.string.date_title_avg_01),
						item.secondKeyword);
			} else if (type == 3) {
				title = joinTitle(
						ResUtils.getString(getActivity(), R.string.date_title_avg_02),
						item.thirdKeyword);
			} else if (type == 5) {
				title = joinTitle(
						ResUtils.getString(getActivity(), R.string.date_title_avg_04),
						item.fifthKeyword);
			} else if (type == 4) {
				title = joinTitle(
						ResUtils.getString(getActivity(), R.string.date_title_avg_05),
						null);
			} else if (type == 0) {
				title = joinTitle(
						ResUtils.getString(getActivity(), R.string.date_title_avg_06),
						null);
			} else if (type == 6) {
				title = joinTitle(
						ResUtils.getString(getActivity(), R.string.date_title_avg_07),
						null);
			}
			return title;
		}

		/**
		 * Picks the content field for the section and passes it through
		 * WeekHintFormatter.formatContent; a null result leaves subtitleView unchanged.
		 */
		private String buildSubtitle() {
			String subtitle = null;

			if (type == 1) {
				subtitle = WeekHintFormatter.formatContent(item.firstContent);
			} else if (type == 2) {
				subtitle = WeekHintFormatter.formatContent(item.secondContent);
			} else if (type == 3) {
				subtitle = WeekHintFormatter.formatContent(item.thirdContent);
			} else if (type == 5) {
				subtitle = WeekHintFormatter.formatContent(item.fifthContent);
			} else if (type == 4) {
				subtitle = WeekHintFormatter.formatContent(item.progress);
			} else if (type == 0) {
				subtitle = WeekHintFormatter.formatContent(item.overview);
			} else if (type == 6) {
				subtitle = WeekHintFormatter.formatContent(item.sixthContent);
			}
			return subtitle;
		}

		/**
		 * Wraps forward: 6 gives (6 + 1) % 7 = 0.
		 */
		private int nextDayIndex() {
			return (type + 1) % dayIndexes.length;
		}

		/**
		 * Wraps backward: 0 gives 6, and 3 gives 2.
		 */
		private int previousDayIndex() {
			return type == 0 ? dayIndexes.length - 1 : type - 1;
		}

		@Override
		public void onLoadSuccess(String tag) {
			if (tag.equals("GET_ITEM")) {
				setContentShown(true);

				// Must compare before item is replaced. A result with a lower week means the
				// reader pulled down from section 0, so it lands on section 6; otherwise the pull
				// came up from section 6 and lands on 0. E.g. week 5 pulled down loads week 4, 5 >
				// 4, so type becomes 6.
				if (item.week > ((WeekHintData) presenter.getResult()).week) {
					type = 6;
				} else {
					type = 0;
				}

				item = (WeekHintData) presenter.getResult();
				initData();

				scrollView.onRefreshComplete();
			} else
				super.onLoadSuccess(tag);
		}

		@Override
		public void onLoadError(String tag, int code, String msg) {
			// A failed neighbour-week load keeps the current item and type; it shows the toast and
			// ends the pull animation.
			if (tag.equals("GET_ITEM")) {
				ToastHelper.show(getActivity(),
						R.string.date_title_avg_no_more_data);

				scrollView.onRefreshComplete();
			} else
				super.onLoadError(tag, code, msg);
		}

		/**
		 * Zero-based to match WeekHintFragment's list positions: week 1 maps to 0.
		 */
		protected int getWeekIndex() {
			return item.week - 1;
		}

		/**
		 * Attaches the image only for section 0, as on screen; the text is the week name with the
		 * section title in 【】 brackets, plus the formatted content.
		 */
		protected ShareContent buildShareContent() {
			Bitmap image = null;
			BitmapDrawable bitmapDrawable = null;

			if (type == 0 && ((bitmapDrawable = ImageUtils
					.loadDrawable(getActivity(), item.image)) != null)) {
				image = bitmapDrawable.getBitmap();
			}

			ShareContent shareContent = ShareUtils.buildContent(WeekHintFormatter.weekName(item.week - 1)
					+ "【" + buildTitle() + "】", buildSubtitle(), image, null);
			return shareContent;
		}

		/**
		 * Plain-text form: the week name, a space, then the section title.
		 */
		protected String buildShareText() {
			return WeekHintFormatter.weekName(item.week - 1) + " " + buildTitle();
		}

	}
}
