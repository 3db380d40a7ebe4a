/*
 * Shows a URL in a HybridWebView with loading and error views, and for goods pages also fetches
 * and shows a price-history panel. The arguments from BrowserActivity decide the path. Plain pages
 * load dataUrl directly. Goods pages with conversion start a ConvertTask, whose "_GET_ITEM"
 * callbacks load the converted URL or fall back to dataUrl. Goods pages also request their price
 * history through a DataLoader named "price_history_list". This fragment is the listener for both,
 * and it tags each price request with its item id so that a reply for an item that is no longer
 * current is not shown.
 */
package com.bratetor.ui.fragment;

import android.annotation.TargetApi;
import android.feiben.cache.CacheRequest;
import android.feiben.collection.ListUtils;
import android.feiben.inject.annotation.InjectView;
import android.feiben.util.DebugLog;
import android.feiben.util.PreferenceHelper;
import android.feiben.util.ViewUtil;
import android.feiben.view.webview.HybridWebView;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;

import com.bratetor.R;
import com.bratetor.common.util.AndroidVersion;
import com.bratetor.common.util.StringUtils;
import com.bratetor.core.ConvertTask;
import com.bratetor.easy.fragment.EasyFragment;
import com.bratetor.easy.loader.DataLoader;
import com.bratetor.easy.request.RequestInfo;
import com.bratetor.model.ConvertResult;
import com.bratetor.store.api.StoreApi;
import com.bratetor.store.model.PriceHistoryItem;
import com.bratetor.store.ui.view.StoreGoodsPriceHistoryView;
import com.bratetor.ui.activity.BrowserActivity;
import com.bratetor.ui.dialog.BuyTipDialog;
import com.bratetor.ui.view.WebErrorView;
import com.bratetor.ui.view.WebLoadingView;

import java.util.ArrayList;
import java.util.List;

public class BrowserFragment extends EasyFragment {

    @InjectView(R.id.webview)
    HybridWebView webView;
    @InjectView(R.id.price_history_view)
    StoreGoodsPriceHistoryView priceHistoryView;
    BuyTipDialog buyTipDialog;
    private WebClient webClient;
    private String dataUrl;
    private String goodsTitle;
    private String extraTitle;
    private String backUrl;
    boolean isGoodsUrl;
    private boolean isConvertUrl;
    private int shopType;
    private String itemId;
    /**
     * The item whose price history should be displayed. onRequestSuccess compares it against the
     * tag of the finished request.
     */
    volatile String currentItemId;
    volatile boolean priceHistoryLoaded;
    private ConvertTask convertTask;
    private DataLoader priceHistoryLoader;
    private final String priceHistoryListName = "price_history_list";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readArguments(getArguments());
        webClient = new WebClient(this, getActivity());
    }

    private void readArguments(Bundle bundle) {
        dataUrl = bundle.getString("extra_data");
        // An empty or missing URL finishes the host activity and leaves the other fields at their
        // defaults (false, null and 0).
        if (StringUtils.isEmpty(dataUrl)) {
            getActivity().finish();
        } else {
            isGoodsUrl = bundle.getBoolean(
                BrowserActivity.EXTRA_IS_GOODS_URL, false);
            isConvertUrl = bundle.getBoolean(
                BrowserActivity.EXTRA_IS_CONVERT_URL, false);
            itemId = bundle.getString(BrowserActivity.EXTRA_ITEM_ID);
            currentItemId = itemId;
            shopType = bundle.getInt(
                BrowserActivity.EXTRA_SHOP_TYPE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.yf_fragment_bowser;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    protected void onBindViews(LayoutInflater inflater, View rootView) {
        webView.setErrorView(new WebErrorView(getActivity(), webView));
        webView.setLoadingView(new WebLoadingView(getActivity()));
        webView.enableLoading();
        webView.setWebViewClient(webClient);
        webView.setWebChromeClient(chromeClient);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.requestFocus();

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setSupportMultipleWindows(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setNeedInitialFocus(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // setSavePassword is called only below API 18. setMediaPlaybackRequiresUserGesture exists
        // from API 17, and any failure when calling it is only logged, so binding continues.
        if (AndroidVersion.getSdkInt() < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            webSettings.setSavePassword(false);
        }

        if (AndroidVersion.getSdkInt() >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            try {
                webSettings.setMediaPlaybackRequiresUserGesture(false);
            } catch (Throwable e) {
                DebugLog.debug(e.getMessage(), e);
            }
        }

        priceHistoryView.setOnCloseListener(new PriceHistoryCloseListener(
            this));

        // The buy tip appears for goods URLs containing "taobao.com" once more than 7 × 86400000 =
        // 604800000 ms have passed since the stored time. That product still fits in an int, and
        // the stored default of 0 makes the tip show the first time.
        if (isGoodsUrl && isTaobaoUrl(dataUrl)) {
            long lastShownTime = PreferenceHelper.getInstance(getActivity())
                .getLong(
                    "last_web_buy_tip_time", 0L);
            if (System.currentTimeMillis() > lastShownTime + 86400000 * 7) {
                // 1 week
                buyTipDialog = new BuyTipDialog(getActivity());
                buyTipDialog.show();
                // BuyTipTimeoutTask receives this fragment and runs 5000 ms later on a Handler
                // bound to the calling thread's looper.
                new Handler().postDelayed(new BuyTipTimeoutTask(this), 5000);
            }
        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (isGoodsUrl) {
            // With conversion, the page is loaded only from the ConvertTask callbacks. Without it,
            // dataUrl loads at once. Price history is requested either way.
            if (isConvertUrl) {
                convertTask = new ConvertTask(itemId,
                    shopType);
                convertTask.setListener(this);
                convertTask.start();
            } else {
                webView.loadUrl(dataUrl);
            }
            loadPriceHistory(currentItemId, false);
        } else {
            webView.loadUrl(dataUrl);
        }
    }

    /**
     * Does nothing once priceHistoryLoaded is true, or when onlyIfChanged is set and newItemId
     * equals currentItemId. For example, with current item "A", the call ("A", true) returns at
     * once. The calls ("A", false) or ("B", true) hide the panel (8 is View.GONE) and request
     * again.
     */
    private synchronized void loadPriceHistory(String newItemId, boolean
        onlyIfChanged) {
        if (!priceHistoryLoaded && (!onlyIfChanged || !StringUtils.isEqual
            (currentItemId, newItemId))) {
            currentItemId = newItemId;
            ViewUtil.setVisibility(8, new View[]{priceHistoryView});
            CacheRequest request = StoreApi.createPriceHistoryRequest(newItemId);
            // The tag lets onRequestSuccess match the reply to the item it was requested for.
            request.tag = newItemId;
            RequestInfo requestInfo = new RequestInfo(request, new
                PriceHistoryCallback(this).getType());
            // A single loader is reused: later requests only swap its RequestInfo before loading
            // again.
            if (priceHistoryLoader == null) {
                priceHistoryLoader = new DataLoader(requestInfo, priceHistoryListName);
                priceHistoryLoader.setListener(this);
            } else {
                priceHistoryLoader.setRequestInfo(requestInfo);
            }
            priceHistoryLoader.load();
        }
    }

    @Override
    public void onRequestStart(String name) {
        if (StringUtils.isEqual(name, "_GET_ITEM")) {
            webView.showLoading();
        }
    }

    @Override
    public void onRequestFinish(String name) {

    }

    @Override
    public void onRequestError(String name, int errorCode, String message) {
        if (StringUtils.isEqual(name, "_GET_ITEM")) {
            // A failed conversion falls back to the original URL, after the loading state is
            // hidden.
            showContent();
            webView.loadUrl(dataUrl);
        }
    }

    @Override
    public void onRequestSuccess(String name) {
        if (StringUtils.isEqual(name, "_GET_ITEM")) {
            ConvertResult result = (ConvertResult) convertTask.getResult();
            // A null result or an empty converted URL also falls back to dataUrl.
            if (result != null && StringUtils.isNotEmpty(result.url)) {
                webView.loadUrl(result.url);
            } else {
                webView.loadUrl(dataUrl);
            }
        } else if (StringUtils.isEqual(name, priceHistoryListName)) {
            RequestInfo reqInfo = (RequestInfo) priceHistoryLoader
                .getRequestInfo();
            CacheRequest request = reqInfo.getRequest();
            // The loader reports its current request, whose tag holds the item id set in
            // loadPriceHistory. The data is shown only when that id still equals currentItemId.
            String itemId = (String) request.tag;
            if (StringUtils.isEqual(currentItemId, itemId)) {
                // still show the same item, show it
                showPriceHistory(priceHistoryLoader.getData());
            }
        }
    }

    public void reloadPage() {
        // The web view is null until the views are bound, so an earlier call does nothing.
        if (webView != null) {
            webView.reload();
        }
    }

    private void showPriceHistory(List<PriceHistoryItem> historyItems) {
        // A null or empty list hides the panel. Otherwise the items are copied into a new
        // ArrayList, the type setData takes, and the panel is made visible (0 is View.VISIBLE).
        if (historyItems != null && historyItems.size() > 0) {
            ViewUtil.setVisibility(0, new View[]{priceHistoryView});
            ArrayList<PriceHistoryItem> newList = ListUtils
                .newArrayList();
            newList.addAll(historyItems);
            priceHistoryView.setData(newList);
        } else {
            ViewUtil.setVisibility(8, new View[]{priceHistoryView});
        }
    }

    /**
     * Field initializers run at construction, so this client is already set when onBindViews reads
     * it, even though the field is declared later.
     */
    private WebChromeClient chromeClient = new ChromeClient(this);

    private boolean isTaobaoUrl(String url) {
        return StringUtils.contains(dataUrl, "taobao.com");
    }

    public void goBackOrFinish() {
        // Goods pages always finish on back. Other pages step back in web history when backUrl is
        // null and history exists, and otherwise finish.
        if (isGoodsUrl) {
            getActivity().finish();
        } else if (backUrl == null && webView.canGoBack()) {
            webView.goBack();
        } else {
            getActivity().finish();
        }
    }

    public String getDataUrl() {
        return dataUrl;
    }


}
