/*
 * A WebView that installs its own client wrappers, throttles move events, ignores load calls
 * unless it is ready, and puts loading and error overlays into its parent. Every constructor
 * stores the application context and runs init. init installs the wrappers through super,
 * configures the settings and only then sets ready. The first load that gets through any of the
 * four load methods writes the root view's context into the view by reflection, and destroy writes
 * the application context back before clearing the clients and ready. The overlay methods cast
 * getParent() to ViewGroup, so the view must already be attached to a parent.
 */
package com.bratetor.android.view.webview;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import com.bratetor.android.view.webview.callback.UrlCallback;
import com.misalia.android.logger.Logger;

import java.lang.reflect.Field;

/**
 * WebView的扩展类。
 */
public class HybridWebView extends WebView {

	private static String TAG = "HybridWebView";

	/**
	 * 滑动事件的时间间隔
	 */
	private static final int MOVE_INTERVAL_MS = 20;

	/** 本页面是否已经加载过内容 */
	protected boolean firstLoadDone = false;

	/**
	 * These wrappers stay installed for the view's whole life, because the public setters pass
	 * clients into them instead of replacing them.
	 */
	protected HybridWebViewClient webViewClient;
	protected HybridWebChromeClient chromeClient;

	/**
	 * Set true only at the end of init and false in destroy. While it is false, every load
	 * and post method ignores the call.
	 */
	protected boolean ready;

	/** 最后一次移动时间 */
	private long lastMoveTime = -1;

	/**
	 * showLoading and hideLoading do nothing until enableLoading is called, but setLoadingView
	 * does not check this flag.
	 */
	private boolean loadingEnabled = false;

	private View loadingView;

	private View errorView;

	protected Application application;

	public HybridWebView(final Context context) {
		super(context);
		application = (Application) context.getApplicationContext();
		init();
	}

	public HybridWebView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		application = (Application) context.getApplicationContext();
		init();
	}

	public HybridWebView(final Context context, final AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle);
		application = (Application) context.getApplicationContext();
		init();
	}

	/**
	 * 减少MOTION事件个数
	 */
	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouchEvent(final MotionEvent ev) {
		boolean result;
		final long timeMs = ev.getEventTime();
		switch (ev.getAction()) {
			case MotionEvent.ACTION_MOVE:
				// Example with MOVE_INTERVAL_MS at 20: after a forwarded move at 100 ms, a move at
				// 115 ms (a gap of 15) is dropped, while one at 121 ms (a gap of 21) is forwarded
				// and becomes the new lastMoveTime. Event times are uptime milliseconds, so the
				// starting value of -1 lets the first move through.
				if (timeMs - lastMoveTime > MOVE_INTERVAL_MS) {
					lastMoveTime = timeMs;
					result = super.onTouchEvent(ev);
				} else {
					// The dropped move is still reported as handled, so the rest of the gesture
					// keeps arriving.
					result = true;
				}
				break;
			default:
				result = super.onTouchEvent(ev);
				break;
		}
		return result;
	}

	@Override
	public void loadData(final String data, final String mimeType, final String encoding) {
		if (ready) {
			// getRootView().getContext() is the context of the topmost view in this hierarchy, and
			// it is written in only once, on the first load.
			if (!firstLoadDone) {
				firstLoadDone = true;
				injectContext(getRootView().getContext());
			}

			super.loadData(data, mimeType, encoding);
		}
	}

	@Override
	public void loadDataWithBaseURL(final String baseUrl, final String data, final String mimeType, final String encoding,
		final String historyUrl) {
		if (ready) {
			if (!firstLoadDone) {
				firstLoadDone = true;
				injectContext(getRootView().getContext());
			}

			if (Logger.isDebugEnabled()) {
				Logger.debug(TAG + ": " + "loadDataWithBaseURL. baseUrl=" + baseUrl);
			}


			super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
		}
	}

	@Override
	public void loadUrl(final String stryUrl) {
		if (ready) {
			// A null URL is ignored outright and does not count as the first load.
			if (stryUrl != null) {
				if (!firstLoadDone) {
					firstLoadDone = true;
					injectContext(getRootView().getContext());
				}

				if (Logger.isDebugEnabled()) {
					Logger.debug(TAG + ": " + "loadUrl. url=" + stryUrl);
				}

				final String url = stryUrl.toLowerCase();
				if (url.startsWith("data") || url.startsWith("javascript")) {
					super.loadUrl(stryUrl);
				} else {
					super.loadUrl(stryUrl);
				}
			}
		}
	}

	@Override
	public void postUrl(final String url, final byte[] postData) {
		if (ready) {
			if (url != null) {
				if (!firstLoadDone) {
					firstLoadDone = true;
					injectContext(getRootView().getContext());
				}

				if (Logger.isDebugEnabled()) {
					Logger.debug(TAG + ": " + "postUrl. url=" + url);
				}

				super.postUrl(url, postData);
			}
		}
	}

	/**
	 * 初始化WebView
	 * 
	 * 使用默认版本的 {@link HybridWebViewClient} 和 {@link HybridWebChromeClient}。 设置WebSettings.
	 */
	@SuppressLint("SetJavaScriptEnabled")
	public void init() {
		webViewClient = new HybridWebViewClient(application);
		// super is called because this class's own setWebViewClient only forwards into the
		// wrapper.
		super.setWebViewClient(webViewClient);
		chromeClient = new HybridWebChromeClient();
		super.setWebChromeClient(chromeClient);

		setVerticalScrollBarEnabled(false);

		requestFocus();

		CookieManager.getInstance().setAcceptCookie(true);

		final
		WebSettings settings = getSettings();

		settings.setAllowFileAccess(true);
		settings.setJavaScriptEnabled(true);
		settings.setCacheMode(WebSettings.LOAD_DEFAULT);
		// API 5 adds database and geolocation support and API 7 adds DOM storage and the app
		// cache, so each group is enabled only on releases that have it.
		if (Build.VERSION.SDK_INT >= 5) {
			settings.setDatabaseEnabled(true);
			settings.setGeolocationEnabled(true);
		}

		if (Build.VERSION.SDK_INT >= 7) {
			settings.setDomStorageEnabled(true);
			settings.setAppCacheEnabled(true);
			// The app cache is capped at 8 * 1024 * 1024 = 8,388,608 bytes, but only below API 18.
			if (Build.VERSION.SDK_INT < 18)
				//noinspection deprecation
				settings.setAppCacheMaxSize(8 * 1024 * 1024);
		}

		// ready is set last, so load calls are ignored until the clients and settings are in
		// place.
		ready = true;
	}

	@Override
	public void setWebViewClient(final WebViewClient client) {
		// This needs the wrapper, so it must not be called once destroy has cleared webViewClient.
		webViewClient.setWebViewClient(client);
	}

	@Override
	public void setWebChromeClient(final WebChromeClient client) {
		chromeClient.setWebChromeClient(client);
	}

	/**
	 * Sets a new UrlFilter
	 * 
	 * @param filter
	 */
	public void setUrlFilter(final UrlCallback filter) {
		webViewClient.setUrlFilter(filter);
	}

	@Override
	public void destroy() {
		// The two null setter calls rely on the wrappers that are still present, so they must run
		// before the fields are cleared.
		injectContext(application);
		setWebChromeClient(null);
		setWebViewClient(null);

		webViewClient = null;
		chromeClient = null;

		// Memory is freed only while ready is still true, then ready is cleared so later load
		// calls are ignored.
		if (Build.VERSION.SDK_INT >= 7 && ready) {
			freeMemory();
		}
		ready = false;
		removeAllViews();
		super.destroy();
	}

	public boolean isReady() {
		return ready;
	}

	public void enableLoading() {
		loadingEnabled = true;
	}

	/**
	 * 根据Android版本等，选择需要注入最新的 context
	 * 
	 * @param context
	 *            The new context.
	 */
	protected void injectContext(final Object context) {
		// The context is written into View.mContext and, from API 16, also into the mContext of
		// the object held in WebView.mProvider. Any exception is swallowed, so if a step fails,
		// the steps before it keep their writes and the rest are skipped.
		try {
			View.class.getDeclaredField("mContext").set(this, context);
			if (Build.VERSION.SDK_INT >= 16) {
				// 同时替换 mProvider 内部持有的 mContext
				final Field f = WebView.class.getDeclaredField("mProvider");
				f.setAccessible(true);
				final Object webViewClassic = f.get(this);

				final Field contextField = webViewClassic.getClass().getDeclaredField("mContext");
				contextField.setAccessible(true);
				contextField.set(webViewClassic, context);
			}
		} catch (Exception ex) {
			// don't do anything
		}
	}

	/**
	 * 添加一个Loading画面
	 */
	public void showLoading() {
		// The default HybridWebLoadingView is built once with the application context and added to
		// the parent at full size. bringToFront runs on every call so the overlay covers siblings
		// that were added later.
		if (loadingEnabled) {
			if (loadingView == null) {
				loadingView = new HybridWebLoadingView(application);
				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT);
				// These are RelativeLayout parameters, so the rule takes effect only when the
				// parent is a RelativeLayout.
				params.addRule(RelativeLayout.CENTER_HORIZONTAL, 1);
				((ViewGroup) getParent()).addView(loadingView, params);
			}
			loadingView.bringToFront();
			if (loadingView.getVisibility() != VISIBLE) {
				loadingView.setVisibility(VISIBLE);
			}
		}
	}

	/**
	 * 隐藏Loading画面
	 */
	public void hideLoading() {
		// The overlay is hidden but kept, so the next showLoading reuses it.
		if (loadingEnabled && loadingView != null) {
			if (loadingView.getVisibility() != View.GONE) {
				loadingView.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * 设置一个默认的loadingView
	 *
	 * @param loadingView
	 *            加载中状态的View
	 */
	public void setLoadingView(View loadingView) {
		// A null view is ignored. The given view starts GONE and is added to the parent on every
		// call, and once it is stored showLoading no longer builds the default overlay.
		if (loadingView != null) {
			this.loadingView = loadingView;
			this.loadingView.setVisibility(GONE);
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
			params.addRule(RelativeLayout.CENTER_HORIZONTAL, 1);
			((ViewGroup) getParent()).addView(this.loadingView, params);
		}
	}

	/**
	 * 显示加载失败页面
	 */
	public void showError() {
		// Unlike showLoading, this ignores loadingEnabled, and it builds a HybridWebErrorView on
		// first use.
		if (errorView == null) {
			errorView = new HybridWebErrorView(application);
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
			params.addRule(RelativeLayout.CENTER_HORIZONTAL, 1);
			((ViewGroup) getParent()).addView(errorView, params);
		}
		errorView.bringToFront();
		errorView.setVisibility(VISIBLE);
	}

	/**
	 * 隐藏加载失败页面
	 */
	public void hideError() {
		if (errorView != null) {
			errorView.setVisibility(GONE);
		}
	}

	/**
	 * 设置一个默认的加载失败的View
	 *
	 * @param errorView
	 *            加载失败状态的View
	 */
	public void setErrorView(View errorView) {
		// A null view is ignored. Otherwise the view starts GONE, is added to the parent, and
		// showError uses it in place of the default.
		if (errorView != null) {
			this.errorView = errorView;
			this.errorView.setVisibility(GONE);
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
			params.addRule(RelativeLayout.CENTER_HORIZONTAL, 1);
			((ViewGroup) getParent()).addView(this.errorView, params);
		}
	}
}
