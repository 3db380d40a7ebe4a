/*
 * Tests the in-app browser screen. It is opened through `PageRouter` or a `LinkRouter` link, and
 * the tests check the title and loaded URL, and that the refresh button and back drive the
 * WebView, using ShadowWebView's call counters. Each test takes the intent the call started from
 * the application's shadow and builds the activity from it, so the extras under test are the ones
 * the router really set.
 */
package com.bratetor.mama.common.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.bratetor.R;
import com.bratetor.mama.common.PageRouter;
import com.bratetor.mama.common.ui.view.actionbar.FBActionBar;
import com.misalia.android.linkrouter.LinkRouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

/** The in-app browser opened through abmm://browser. */
@RunWith(RobolectricTestRunner.class)
public class BrowserActivityTest {

    /**
     * Used both as the page to open and as the expected last loaded URL.
     */
    private static final String PAGE = "http://127.0.0.1/help/page.html";

    /**
     * Idling after setup lets anything posted during creation run before the test asserts.
     */
    private BrowserActivity open(Intent intent) {
        ActivityController<BrowserActivity> controller = Robolectric.buildActivity(BrowserActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /**
     * Starts made with the application context are recorded on the application's shadow, not on
     * any activity's.
     */
    private static Intent nextStarted() {
        Application app = RuntimeEnvironment.getApplication();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void openBrowserLoadsUrlWithTitleThenBackAndRefreshDriveTheWebView() {
        PageRouter.openBrowser(RuntimeEnvironment.getApplication(), "使用帮助", PAGE);
        Intent started = nextStarted();
        assertEquals(BrowserActivity.class.getName(), started.getComponent().getClassName());

        BrowserActivity activity = open(started);
        FBActionBar bar = activity.getFBActionBar();
        assertEquals("使用帮助", bar.getTitleView().getText().toString());
        ShadowWebView web = shadowOf(activity.browserFragment.getWebView());
        assertEquals(PAGE, web.getLastLoadedUrl());

        // The refresh button is taken as the first child of the action bar's custom view
        // container, so this test depends on that position.
        View refresh = ((android.view.ViewGroup) activity.findViewById(R.id.custom_view_container)).getChildAt(0);
        refresh.performClick();
        assertEquals(1, web.getReloadInvocations());

        // The shadow returns the `canGoBack` value set here. With true, back steps the page back
        // and the screen stays open; with false, the back button closes it.
        web.setCanGoBack(true);
        activity.onBackPressed();
        assertEquals(1, web.getGoBackInvocations());
        assertTrue(!activity.isFinishing());

        web.setCanGoBack(false);
        activity.findViewById(R.id.back_button).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void afterTheScreenIsRecreatedRefreshAndBackStillDriveTheWebView() {
        PageRouter.openBrowser(RuntimeEnvironment.getApplication(), "使用帮助", PAGE);
        ActivityController<BrowserActivity> controller = Robolectric.buildActivity(BrowserActivity.class, nextStarted()).setup();
        // After `recreate()` the WebView is looked up by id on the new activity instead of through
        // a field held from before.
        BrowserActivity activity = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowWebView web = shadowOf((android.webkit.WebView) activity.findViewById(R.id.webview));

        ((android.view.ViewGroup) activity.findViewById(R.id.custom_view_container)).getChildAt(0).performClick();
        assertEquals(1, web.getReloadInvocations());
        web.setCanGoBack(true);
        activity.onBackPressed();
        assertEquals(1, web.getGoBackInvocations());
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void linkWithUrlQueryOpensThePage() {
        // The page URL is passed unencoded as the `extra_data` query parameter.
        assertTrue(LinkRouter.openUri(RuntimeEnvironment.getApplication(), "abmm://browser?extra_data=" + PAGE));
        BrowserActivity activity = open(nextStarted());
        assertEquals(PAGE, shadowOf(activity.browserFragment.getWebView()).getLastLoadedUrl());
    }

    @Test
    public void linkWithoutUrlClosesTheBrowser() {
        // With no `extra_data` the browser has no page to show and finishes at once.
        assertTrue(LinkRouter.openUri(RuntimeEnvironment.getApplication(), "abmm://browser"));
        BrowserActivity activity = open(nextStarted());
        assertTrue(activity.isFinishing());
    }
}
