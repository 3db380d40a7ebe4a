package com.bratetor.mama.store.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.webkit.WebView;

import com.bratetor.mama.store.R;
import com.bratetor.mama.store.StoreRouter;
import com.bratetor.mama.store.StoreTests;
import com.bratetor.mama.store.model.PricePoint;
import com.bratetor.mama.store.ui.dialog.BuyTipDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import apistandin.ApiServer;

/** The store browser, opened through abmm://store/browser. */
@RunWith(RobolectricTestRunner.class)
public class StoreBrowserActivityTest {

    private ApiServer server;
    private Activity from;

    @Before
    public void setUp() throws Exception {
        server = StoreTests.start();
        // A plain activity as the launcher, so the started intent can be read from its shadow.
        from = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private StoreBrowserActivity open(String url, boolean convert) throws Exception {
        // Arguments are page title, URL, convert flag, item id and 2; follow fails the test unless
        // a StoreBrowserActivity is the next activity started.
        StoreRouter.openBrowser(from, "商品详情", url, convert, "520100000003", 2);
        return StoreTests.follow(from, StoreBrowserActivity.class);
    }

    @Test
    public void loadsTheAffiliateLinkAndShowsThePriceHistoryPanel() throws Exception {
        final StoreBrowserActivity activity = open("http://127.0.0.1:" + server.port() + "/item.htm?id=520100000003", true);
        final WebView web = (WebView) activity.findViewById(R.id.webview);
        // The web view's URL and the price panel both arrive asynchronously, so the test waits for
        // the two together.
        StoreTests.await(() -> String.valueOf(shadowOf(web).getLastLoadedUrl()).contains("/tbk.htm?item_id=520100000003")
                && StoreTests.shownText(activity).contains("最高价 ￥99.00"));
        assertTrue(StoreTests.shownText(activity).contains("最低价 ￥79.00"));

        activity.findViewById(R.id.store_goods_price_history_view).performClick();
        StoreGoodsPriceHistoryActivity chart = StoreTests.follow(activity, StoreGoodsPriceHistoryActivity.class);
        assertEquals(8, ((List<PricePoint>) chart.getIntent().getSerializableExtra("extra_data")).size());
    }

    @Test
    public void theBuyTipShowsOnTaobaoPagesOnceAWeekAfterOk() throws Exception {
        open("https://item.taobao.com/item.htm?id=520100000003", false);
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip instanceof BuyTipDialog && tip.isShowing());
        tip.findViewById(R.id.btn_ok).performClick();
        assertTrue(!tip.isShowing());

        // Clears the recorded dialog so that a null afterwards means the second opening showed no
        // dialog at all.
        ShadowDialog.reset();
        open("https://item.taobao.com/item.htm?id=520100000003", false);
        assertNull("no second tip within a week", ShadowDialog.getLatestDialog());
    }

    @Test
    public void otherPagesShowNoBuyTip() throws Exception {
        open("http://127.0.0.1:" + server.port() + "/item.htm?id=520100000003", false);
        assertNull(ShadowDialog.getLatestDialog());
    }
}
