package com.bratetor.mama.store.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import com.bratetor.mama.store.R;
import com.bratetor.mama.store.StoreRouter;
import com.bratetor.mama.store.StoreTests;
import com.bratetor.mama.store.ui.activity.StoreBrowserActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import apistandin.ApiServer;

/** The pages the store browser recognises: item pages load their price history, shop pages clear it. */
@RunWith(RobolectricTestRunner.class)
public class BrowserWebViewClientTest {

    private ApiServer server;
    private StoreBrowserActivity activity;
    private StoreBrowserFragment fragment;
    private BrowserWebViewClient client;
    private WebView web;

    @Before
    public void setUp() throws Exception {
        server = StoreTests.start();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        StoreRouter.openBrowser(from, "商品详情", "http://127.0.0.1:" + server.port() + "/item.htm?id=520100000003",
                false, "520100000003", 2);
        activity = StoreTests.follow(from, StoreBrowserActivity.class);
        // Waiting for the first item's prices means later panel text can only come from the URLs
        // the tests feed in.
        StoreTests.await(() -> StoreTests.shownText(activity).contains("最高价 ￥99.00"));
        // The browser's first fragment is taken as the StoreBrowserFragment the client works on.
        fragment = (StoreBrowserFragment) activity.getSupportFragmentManager().getFragments().get(0);
        client = new BrowserWebViewClient(fragment, activity);
        web = (WebView) activity.findViewById(R.id.webview);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void finished(String url) throws Exception {
        // Nothing is loaded into the WebView; only the URL passed here drives the client.
        client.onPageFinished(web, url);
    }

    @Test
    public void itemPagesOfEveryKnownFormShowTheirPrices() throws Exception {
        // The id is taken with extra parameters after it, from a different path form, and when it
        // is not the first parameter (spm=a1&id=...); each page's prices appear in the panel.
        finished("https://detail.m.tmall.com/item.htm?id=520100000006&sku=1");
        StoreTests.await(() -> StoreTests.shownText(activity).contains("最高价 ￥199.00"));
        assertEquals("520100000006", fragment.currentItemId);

        finished("http://h5.m.taobao.com/awp/core/detail.htm?id=520100000010");
        StoreTests.await(() -> StoreTests.shownText(activity).contains("最高价 ￥499.00"));

        finished("https://item.taobao.com/item.htm?spm=a1&id=520100000012");
        StoreTests.await(() -> StoreTests.shownText(activity).contains("最低价 ￥128.00"));
    }

    @Test
    public void shopPagesClearTheItemAndOtherPagesChangeNothing() throws Exception {
        // The shop host and the list page both set the item id to the empty string.
        finished("https://shop123.m.taobao.com/index.htm");
        assertEquals("", fragment.currentItemId);

        finished("https://baby.m.tmall.com/list.htm");
        assertEquals("", fragment.currentItemId);

        // Set by hand so the next call can show that an unrecognised host leaves the previous item
        // in place.
        fragment.currentItemId = "520100000003";
        finished("https://www.example.com/item.htm?id=1");
        assertEquals("520100000003", fragment.currentItemId);
    }

    @Test
    public void afterClosingThePanelItemPagesNoLongerOpenIt() throws Exception {
        View panel = activity.findViewById(R.id.store_goods_price_history_view);
        // Closing the panel hides it and sets the fragment's cancelled flag, after which an item
        // page no longer brings the prices back.
        panel.findViewById(R.id.close_btn).performClick();
        assertEquals(View.GONE, panel.getVisibility());

        finished("https://item.taobao.com/item.htm?id=520100000006");
        StoreTests.shownText(activity);
        assertFalse(StoreTests.shownText(activity).contains("最高价"));
        assertTrue(fragment.cancelled);
    }
}
