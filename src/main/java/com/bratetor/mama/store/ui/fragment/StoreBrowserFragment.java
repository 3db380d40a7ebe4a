/*
 * A web browser fragment for goods pages: it can convert the goods url first, and it shows a price
 * history chart for the item. loadData either starts GoodsListLoader to fetch a converted
 * GoodsLink or loads the page url directly. In both cases it requests price history through one
 * reusable PagedListTask. Both loaders report through the same listener callbacks and are told
 * apart by tag: "_GET_ITEM" for url conversion and priceHistoryTag for price history. Comparing
 * currentItemId with each request's tag drops price results for an item that is no longer current.
 */
package com.bratetor.mama.store.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;

import com.bratetor.android.api.ApiRequest;
import com.bratetor.android.util.collection.ArrayUtils;
import com.bratetor.android.device.PrefStore;
import com.bratetor.android.device.StringUtils;
import com.bratetor.android.device.ViewUtils;
import com.bratetor.easy.c.ApiDataSource;
import com.bratetor.easy.b.PagedListTask;
import com.bratetor.mama.common.ui.fragment.BrowserFragment;
import com.bratetor.mama.store.GoodsApi;
import com.bratetor.mama.store.R;
import com.bratetor.mama.store.loader.GoodsListLoader;
import com.bratetor.mama.store.model.GoodsLink;
import com.bratetor.mama.store.model.PricePoint;
import com.bratetor.mama.store.ui.activity.StoreBrowserActivity;
import com.bratetor.mama.store.ui.dialog.BuyTipDialog;
import com.bratetor.mama.store.ui.view.StoreGoodsPriceHistoryView;

import java.util.ArrayList;
import java.util.List;

public class StoreBrowserFragment extends BrowserFragment {
    StoreGoodsPriceHistoryView priceHistoryView;
    BuyTipDialog buyTipDialog;
    private boolean convertUrl;
    private String itemId;
    private int shopType;
    private GoodsListLoader urlConverter;
    private PagedListTask priceHistoryLoader;
    /**
     * The tag given to the price history task; onLoaded uses it to recognize that task's results.
     */
    private final String priceHistoryTag = "price_history_list";

    // 最近一次请求价格历史所用的 itemId，用于丢弃过期的结果。
    volatile String currentItemId;
    /**
     * Once true, loadPriceHistory starts no further requests.
     */
    volatile boolean cancelled;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        convertUrl = getArguments().getBoolean(StoreBrowserActivity.EXTRA_NEED_CONVERT_URL, false);
        itemId = getArguments().getString(StoreBrowserActivity.EXTRA_ITEM_ID);
        // Starts equal to the browsed item, so the first price history load and its result check
        // match.
        currentItemId = itemId;
        shopType = getArguments().getInt(StoreBrowserActivity.EXTRA_SHOP_TYPE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.store_fragment_browser;
    }

    @Override
    public void initViews(LayoutInflater inflater, View rootContainer) {
        super.initViews(inflater, rootContainer);
        BrowserWebViewClient client = new BrowserWebViewClient(this, getActivity());
        getWebView().setWebViewClient(client);
        priceHistoryView = (StoreGoodsPriceHistoryView) rootContainer.findViewById(R.id.store_goods_price_history_view);
        priceHistoryView.setOnCloseListener(new BrowserHideListener(this));
        if (isTaobaoUrl(getUrl())) {
            long lastTipTime = PrefStore.getInstance(getActivity()).getLong2("store_latest_web_buy_tip_time", 0L);
            // The tip shows on taobao.com pages once seven days have passed since the stored time.
            // 7*24*3600*1000 = 604800000 ms, which still fits in an int before it is added to the
            // long. With no stored time the default is 0, so the check passes.
            if (System.currentTimeMillis() > lastTipTime + 7 * 24 * 3600 * 1000) {
                buyTipDialog = new BuyTipDialog(getActivity());
                buyTipDialog.show();
                // Schedules DismissDialogTask to run 5000 ms later on this thread's Handler.
                new Handler().postDelayed(new DismissDialogTask(this), 5000);
            }
        }
    }

    @Override
    public void loadData(boolean userAction) {
        if (convertUrl) {
            urlConverter = new GoodsListLoader(itemId, shopType);
            urlConverter.setListener(this);
            urlConverter.execute();
        } else {
            getWebView().loadUrl(getUrl());
        }
        // Price history is requested whether or not the url is being converted.
        loadPriceHistory(currentItemId, false);
    }

    /**
     * Synchronized so that checking and updating currentItemId happen together. A non-user load
     * always goes ahead unless cancelled. A user load goes ahead only for a different item; for
     * example, asking again for the current itemId does nothing.
     */
    synchronized void loadPriceHistory(String itemId, boolean userAction) {
        if (!cancelled && (!userAction || !StringUtils.equals(currentItemId, itemId))) {
            currentItemId = itemId;
            // The chart stays hidden until the new item's prices arrive and showPriceHistory
            // decides whether to show it.
            ViewUtils.setVisibility(View.GONE, new View[]{priceHistoryView});
            ApiRequest request = GoodsApi.priceHistoryRequest(itemId);
            request.tag = itemId; // 便于在onLoaded里面使用。
            ApiDataSource source = new ApiDataSource(request, GoodsApi.priceHistoryType());
            // The task is created once and reused; later calls only replace its source, so
            // onLoaded can read the latest request from it.
            if (priceHistoryLoader == null) {
                priceHistoryLoader = new PagedListTask(source, priceHistoryTag);
                priceHistoryLoader.setListener(this);
            } else {
                priceHistoryLoader.setSource(source);
            }
            priceHistoryLoader.refresh();
        }
    }

    @Override
    public void onSuccess(String tag) {
        // Only a success for url conversion changes the view: the web view shows its loading
        // state.
        if (StringUtils.equals(tag, "_GET_ITEM")) {
            getWebView().showLoading();
        }
    }

    @Override
    public void onUpdated(String tag) {
        // 忽略
    }

    @Override
    public void onError(String tag, int error, String message) {
        // If url conversion fails, the original page url is loaded instead.
        if (StringUtils.equals(tag, "_GET_ITEM")) {
            showLoading();
            getWebView().loadUrl(getUrl());
        }
    }

    @Override
    public void onLoaded(String tag) {
        if (StringUtils.equals(tag, "_GET_ITEM")) {
            // A missing result or an empty url falls back to the original page url.
            GoodsLink link = (GoodsLink) urlConverter.getResult();
            if (link != null && StringUtils.isNotEmpty(link.url)) {
                getWebView().loadUrl(link.url);
            } else {
                getWebView().loadUrl(getUrl());
            }
        } else if (StringUtils.equals(tag, priceHistoryTag)) {
            // Reads the tag from the task's current source, which is always the newest request
            // because loadPriceHistory replaces the source on each call.
            String requestTag = (String) ((ApiDataSource) priceHistoryLoader.getSource()).getRequest().tag;
            // tag 与当前 itemId 一致才显示，否则用户已经在看其他商品了。
            if (StringUtils.equals(currentItemId, requestTag)) {
                showPriceHistory(priceHistoryLoader.getItems());
            }
        }
    }

    private void showPriceHistory(List<PricePoint> priceList) {
        // A null or empty list hides the view instead of showing an empty chart.
        if (priceList != null && priceList.size() > 0) {
            ViewUtils.setVisibility(View.VISIBLE, new View[]{priceHistoryView});
            // Copies the items into a new ArrayList before handing them to the view.
            ArrayList<PricePoint> prices = ArrayUtils.newArrayList();
            prices.addAll(priceList);
            priceHistoryView.setData(prices);
        } else {
            ViewUtils.setVisibility(View.GONE, new View[]{priceHistoryView});
        }
    }

    private boolean isTaobaoUrl(String url) {
        // A plain substring match, so any url containing taobao.com counts, subdomains included.
        return StringUtils.contains(url, "taobao.com");
    }

    @Override
    public void handleBack() {
        // Back closes the whole screen by finishing the activity.
        getActivity().finish();
    }
}
