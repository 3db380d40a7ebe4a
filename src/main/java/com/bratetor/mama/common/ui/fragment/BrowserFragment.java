/*
 * Shows a single web page inside the app in a HybridWebView. onCreate takes the URL from the
 * "extra_data" fragment argument, initViews configures the view after the base class inflates the
 * layout, and loadData hands the URL to the view once the activity exists. Console, progress and
 * title events are logged through the chrome client, and handleBack walks the page history before
 * closing the host activity.
 */
package com.bratetor.mama.common.ui.fragment;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;

import com.bratetor.android.device.DeviceInfo;
import com.bratetor.android.device.StringUtils;
import com.bratetor.android.view.webview.HybridWebView;
import com.bratetor.mama.common.R;
import com.bratetor.mama.common.ui.view.BrowserWebViewClient;
import com.bratetor.mama.common.ui.view.WebErrorView;
import com.bratetor.mama.common.ui.view.WebLoadingView;
import com.misalia.android.logger.Logger;

/**
 * 用于在APP内显示网页等.
 */
public class BrowserFragment extends EasyFragment {

	private String url;
	private String loadedUrl;
	private String cachedUrl;
	private String errorUrl;
	private HybridWebView webView;

	/**
	 * Created along with the fragment, so it already exists when initViews installs it on the
	 * view.
	 */
	private WebChromeClient chromeClient = new LoggingWebChromeClient(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		readArguments(getArguments());
	}

	/**
	 * A null or empty URL asks the host activity to finish, because there is no page to load.
	 */
	private void readArguments(Bundle bundle) {
		url = bundle.getString("extra_data");
		if (StringUtils.isEmpty(url)) {
			getActivity().finish();
		}
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_browser;
	}

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
	@Override
	public void initViews(LayoutInflater inflater, View rootView) {
		BrowserWebViewClient client = new BrowserWebViewClient(getActivity());

		webView = (HybridWebView) rootView.findViewById(R.id.webview);
		webView.setErrorView(new WebErrorView(getActivity(), webView));
		webView.setLoadingView(new WebLoadingView(getActivity()));
		webView.init();
		webView.setWebViewClient(client);
		webView.setWebChromeClient(chromeClient);
		webView.setVerticalScrollBarEnabled(false);
		webView.setHorizontalScrollBarEnabled(false);
		webView.requestFocus();

		WebSettings settings = webView.getSettings();
		settings.setJavaScriptCanOpenWindowsAutomatically(true); // Open new window.
		settings.setDefaultTextEncodingName("utf-8"); // Set default text encoding.
		settings.setSupportMultipleWindows(true); // Set support multiple window.
		settings.setBuiltInZoomControls(true);   // Allow pinch to zoom.
		settings.setNeedInitialFocus(true);      // Focus a node when requestFocus is called.
		settings.setUseWideViewPort(true);
		settings.setLoadWithOverviewMode(true);

		//noinspection deprecation
		if (DeviceInfo.getSdkInt() < Build.VERSION_CODES.JELLY_BEAN_MR2) {
			// Password saving is switched off only below API level 18; the setter is deprecated,
			// hence the inspection suppression.
			settings.setSavePassword(false);
		}
		// The media setter exists from API 17; the call is wrapped so any failure is logged and
		// setup goes on.
		if (DeviceInfo.getSdkInt() >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			try {
				settings.setMediaPlaybackRequiresUserGesture(false);
			} catch (Throwable t) {
				Logger.error(t, null);
			}
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		loadData(true);
	}

	@Override
	public void loadData(boolean firstTime) {
		super.loadData(firstTime);
		// Unless a subclass supplies a presenter, the base call does nothing and this line is the
		// whole load.
		webView.loadUrl(this.url);
	}

	/**
	 * Does nothing before initViews has set the view.
	 */
	public void reload() {
		if (webView != null) {
			webView.reload();
		}
	}

	/**
	 * Back steps through page history while errorUrl is null; at the first page, or with errorUrl
	 * set, it closes the host activity.
	 */
	public void handleBack() {
		if (errorUrl == null && webView.canGoBack()) {
			webView.goBack();
		} else {
			getActivity().finish();
		}
	}

	public HybridWebView getWebView() {
		return webView;
	}

	public String getUrl() {
		return this.url;
	}
}
