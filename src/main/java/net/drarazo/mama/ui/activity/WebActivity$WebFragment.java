/*
 * Shows a web page in a HybridWebView hosted by WebActivity. onCreate reads the target URI and
 * flags from the arguments, initViews wires the optional back/refresh/forward/share bar and
 * configures the WebView, and onActivityCreated loads the URL. For goods pages that pass
 * isTaobaoLink, a buy tip dialog appears when more than seven days have passed since the stored
 * last tip time. The fields url, shareUrl, shareTitle and failedUrl are shared by loading, sharing
 * and back handling, and WebActivity calls goBackOrFinish for the back key.
 */
package net.drarazo.mama.ui.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.feiben.inject.annotation.InjectView;
import android.feiben.share.ShareContent;
import android.feiben.share.SharePlatform;
import android.feiben.share.ui.ShareHelper;
import android.feiben.template.fragment.BaseFragment;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;

import com.bratetor.android.device.DeviceInfo;
import com.bratetor.android.device.PrefStore;
import com.bratetor.android.device.StringResources;
import com.bratetor.android.device.StringUtils;
import com.bratetor.android.view.webview.HybridWebView;
import com.bratetor.mama.common.ui.activity.BaseActivity;
import com.bratetor.mama.common.ui.view.WebErrorView;
import com.bratetor.mama.common.ui.view.WebLoadingView;
import com.bratetor.mama.store.ui.dialog.BuyTipDialog;
import com.misalia.android.logger.Logger;

import net.drarazo.mama.R;
import net.drarazo.mama.util.ShareUtils;

public class WebActivity$WebFragment extends BaseFragment {

	/**
	 * Created in onCreate after parseArguments, so it exists before initViews attaches it to the
	 * WebView.
	 */
	private WebFragmentViewClient webViewClient;
	private boolean isGoods;

	@InjectView(R.id.operate_bar)
	View operateBar;

	@InjectView(R.id.back_button)
	View backButton;

	@InjectView(R.id.refresh_button)
	View refreshButton;

	@InjectView(R.id.forward_button)
	View forwardButton;

	@InjectView(R.id.share_button)
	View shareButton;

	@InjectView(R.id.web_view)
	HybridWebView webView;

	private String url;
	private String shareTitle;
	private String shareUrl;
	private boolean showOperateBar;
	/**
	 * When non-null, goBackOrFinish finishes the activity instead of stepping back through
	 * history.
	 */
	String failedUrl;
	/**
	 * Only created when the operate bar is shown; it stays null otherwise.
	 */
	ShareHelper shareHelper;

	BuyTipDialog buyTipDialog;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		parseArguments(getArguments());
		webViewClient = new WebFragmentViewClient(this, getActivity());
	}

	/**
	 * The arguments are turned back into an Intent. Without a data URI the hosting activity is
	 * finished and url stays null. Missing extras default to no share title or URL, not a goods
	 * page, and a visible operate bar.
	 */
	private void parseArguments(Bundle bundle) {
		Intent intent = BaseActivity.bundleToIntent(bundle);
		Uri data = intent.getData();
		if (data == null) {
			getActivity().finish();
		} else {
			url = data.toString();
			shareTitle = intent.getStringExtra("extra_share_title");
			shareUrl = intent.getStringExtra("extra_share_url");
			isGoods = intent.getBooleanExtra("extra_is_goods", false);
			showOperateBar = intent.getBooleanExtra("extra_show_operate_bar",
					true);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		ViewGroup view = (ViewGroup) inflater.inflate(R.layout.activity_web, null);
		initViews(inflater, view);
		return view;
	}

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
	@Override
	protected void initViews(LayoutInflater inflater, View v) {
		super.initViews(inflater, v);

		// Back and refresh start disabled. When the bar is hidden, no click listeners or share
		// helper are created.
		if (showOperateBar) {
			this.backButton.setEnabled(false);
			this.backButton.setOnClickListener(new BackButtonClickListener(this));
			this.refreshButton.setEnabled(false);
			this.refreshButton.setOnClickListener(new RefreshButtonClickListener(this));
			this.forwardButton.setOnClickListener(new ForwardButtonClickListener(this));
			this.shareHelper = new ShareHelper(getActivity());
			this.shareHelper.setPlatforms(ShareUtils.getSharePlatforms());
			// The copy-link option is appended after the platforms that ShareUtils supplies.
			this.shareHelper.addPlatform(SharePlatform.CopyLink);
			this.shareButton.setOnClickListener(new ShareButtonClickListener(this));
		} else {
			this.operateBar.setVisibility(View.GONE);
		}

		this.webView.setErrorView(new WebErrorView(getActivity(), webView));
		this.webView.setLoadingView(new WebLoadingView(getActivity()));
		this.webView.init();
		this.webView.setWebViewClient(webViewClient);
		// chromeClient is a field initializer, so it is already set here even though its
		// declaration appears further down.
		this.webView.setWebChromeClient(chromeClient);
		this.webView.setVerticalScrollBarEnabled(false);
		this.webView.setHorizontalScrollBarEnabled(false);
		this.webView.requestFocus();

		WebSettings webSettings = this.webView.getSettings();
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		webSettings.setDefaultTextEncodingName("utf-8");
		webSettings.setSupportMultipleWindows(true);

		webSettings.setBuiltInZoomControls(true);// 显示放大缩小
		webSettings.setNeedInitialFocus(true);// 获得焦点
		webSettings.setUseWideViewPort(true);// 自动缩放适应屏幕
		webSettings.setLoadWithOverviewMode(true);

		// Password saving is turned off only on API levels below 18.
		if (DeviceInfo.getSdkInt() < 18) {
			webSettings.setSavePassword(false);
		}

		// setMediaPlaybackRequiresUserGesture exists from API 17. Any Throwable is logged so the
		// rest of the WebView setup continues.
		if (DeviceInfo.getSdkInt() >= 17) {
			try {
				webSettings.setMediaPlaybackRequiresUserGesture(false);
			} catch (Throwable e) {
				Logger.error(e.getMessage(), e);
			}
		}

		if (isGoods && isTaobaoLink(url)) {

			// A stored time of 0 means the tip was never shown, so the first check always passes
			// the week test.
			long lastTipTime = PrefStore.getInstance(getActivity()).getLong(
					"last_web_buy_tip_time", 0l);
			// 7 * 24 * 60 * 60 * 1000 is 604,800,000 ms, one week. The int product fits before it
			// is added to the long.
			if (System.currentTimeMillis() > lastTipTime + 7 * 24 * 60
					* 60 * 1000) {
				buyTipDialog = new BuyTipDialog(getActivity());
				buyTipDialog.show();
				// The Handler binds to the current thread's looper and runs BuyTipRunnable 5000 ms
				// later.
				new Handler().postDelayed(new BuyTipRunnable(this), 5000);
			}
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Runs after initViews has configured the WebView, so the first load uses those settings.
		this.webView.loadUrl(url);
	}

	private WebChromeClient chromeClient = new WebFragmentChromeClient(this);

	private boolean isTaobaoLink(String url) {
		return StringUtils.contains(this.url, "taobao.com");
	}

	/**
	 * Goods pages always close on back. Other pages step back through WebView history only when
	 * there is history and no failed URL is recorded.
	 */
	public void goBackOrFinish() {
		if (isGoods) {
			getActivity().finish();
		} else if (this.failedUrl == null && this.webView.canGoBack()) {
			this.webView.goBack();
		} else {
			getActivity().finish();
		}
	}

	/**
	 * An empty or null shareUrl falls back to the loaded url, and a null title becomes an empty
	 * string. Example: with shareTitle and shareUrl both null, label_share_action_title is
	 * formatted with an empty title and the loaded page's address.
	 */
	protected ShareContent createShareContent() {
		String url = "";
		if (StringUtils.isEmpty(this.shareUrl)) {
			url = this.url;
		} else {
			url = this.shareUrl;
		}
		String title = shareTitle;
		String actionTitle = StringResources.getFormattedString(getActivity(),
				R.string.label_share_action_title, StringUtils.nullToEmpty(title), url);
		return ShareUtils.createShareContent("", actionTitle, null, null, url);
	}

}
