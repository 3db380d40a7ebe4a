/*
 * Side menu fragment whose items and ad banner are wired to listener objects. onCreate builds a
 * ListDataLoader from the "menu" config for the current pregnancy stage, with this fragment as its
 * listener. The loaded list feeds MenuAdView, whose auto-scroll follows pause and resume.
 * switchPage starts a page and closes the side bar, so setSideBar must be called before it runs.
 */
package net.drarazo.mama.ui.fragment;

import android.content.Intent;
import android.feiben.inject.annotation.InjectView;
import android.feiben.template.fragment.BaseFragment;
import android.feiben.template.loader.ListDataLoader;
import android.feiben.template.request.UrlRequest;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bratetor.android.device.StringUtils;
import com.bratetor.android.device.ViewUtils;
import com.bratetor.android.view.SideBarLayout;
import com.bratetor.mama.common.ui.activity.BaseActivity;

import net.drarazo.ad.ui.view.MenuAdView;
import net.drarazo.mama.R;
import net.drarazo.mama.config.ConfigManager;
import net.drarazo.mama.huaiyun.util.PregnancyCalc;

public class MenuFragment extends BaseFragment {

	@InjectView(R.id.home_item)
	View homeItem;

	@InjectView(R.id.feedback_item)
	View feedbackItem;

	@InjectView(R.id.share_item)
	View shareItem;

	@InjectView(R.id.ad_view)
	MenuAdView adView;

	@InjectView(R.id.empty_text)
	TextView emptyText;

	SideBarLayout sideBar;

	/**
	 * Created in onCreate and destroyed in onDestroy; this fragment is its listener.
	 */
	private ListDataLoader menuHelper;
	private String currentPage = "home";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		UrlRequest menuConfig = new UrlRequest(ConfigManager.getConfig(
				"menu", PregnancyCalc.getCurrentStage()),
				new MenuListType(this).getType());
		this.menuHelper = new ListDataLoader(menuConfig);
		this.menuHelper.setListener(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_menu, null);
		initViews(inflater, view);
		return view;
	}

	@Override
	protected void initViews(LayoutInflater inflater, View v) {
		super.initViews(inflater, v);
		this.homeItem.setOnClickListener(new MenuHomeClickListener(this));
		this.feedbackItem.setOnClickListener(new MenuFeedbackClickListener(this));
		this.shareItem.setOnClickListener(new MenuShareClickListener(this));
		this.adView.setOnItemSelectedListener(new MenuAdSelectedListener(this));
		this.adView.setOnItemClickListener(new MenuAdClickListener(this));
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Loading starts once the activity exists. Results arrive in onSuccess.
		this.menuHelper.load();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		this.menuHelper.destroy();
	}

	@Override
	public void onSuccess(String actionCd) {
		// Only list responses are handled here. An empty list leaves the ad view untouched.
		if (StringUtils.endsWith(actionCd, "_GET_LIST")) {
			if (this.menuHelper.getList().size() > 0) {
				// 显示广告
				this.adView.setData(this.menuHelper.getList());
				ViewUtils.setVisibility(emptyText, View.VISIBLE);
			}
		} else {
			super.onSuccess(actionCd);
		}
	}

	@Override
	public void onFailure(String actionCd, int code, String errorMessage) {
		// List load failures are dropped silently; other failures go to the base handling.
		if (!StringUtils.endsWith(actionCd, "_GET_LIST")) {
			super.onFailure(actionCd, code, errorMessage);
		}
	}

	void switchPage(String url, Intent intent) {
		// Navigates only when the target differs from the current page, except feedback, which
		// always opens. Example: with currentPage "home", url "home" only hides the side bar,
		// while url "feedback" clears the back stack and starts the intent again.
		if (!this.currentPage.equals(url) || StringUtils.isEquals("feedback", url)) {
			clearBackStack(getFragmentManager());
			((BaseActivity) getActivity()).startIntent(intent);
			this.currentPage = url;
		}
		// Runs on every call, so tapping the current page still closes the menu. sideBar must
		// already be set.
		this.sideBar.hideSideBar();
	}

	public void setSideBar(SideBarLayout sideBar) {
		this.sideBar = sideBar;
	}

	public void pauseAd() {
		this.adView.stopAutoScroll();
	}

	public void resumeAd() {
		this.adView.startAutoScroll();
	}

	/**
	 * Auto-scroll stops on every pause and restarts on resume, in addition to the public pauseAd
	 * and resumeAd.
	 */
	@Override
	public void onPause() {
		this.adView.stopAutoScroll();
		super.onPause();
	}

	@Override
	public void onResume() {
		this.adView.startAutoScroll();
		super.onResume();
	}

}
