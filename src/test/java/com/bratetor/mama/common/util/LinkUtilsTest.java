/*
 * Checks where `LinkUtils` sends a link. An empty link opens nothing, and a plain web link falls
 * back to the in-app browser with its URL and title as extras. An abmm link is routed straight to
 * its screen with no title extra, and `openBrowser` hands the URL to a system ACTION_VIEW intent.
 */
package com.bratetor.mama.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.bratetor.mama.common.ui.activity.BrowserActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Where a link from an ad or a page ends up. */
@RunWith(RobolectricTestRunner.class)
public class LinkUtilsTest {

    /**
     * Starts made from the application context are read off this application's shadow.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void emptyLinkOpensNothing() {
        LinkUtils.openLink(app, "标题", "");
        // A null next intent shows that no activity of any kind was started.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void webLinkWithoutRouteFallsBackToTheInAppBrowser() {
        LinkUtils.openLink(app, "活动", "http://127.0.0.1/event.html");
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("http://127.0.0.1/event.html", intent.getStringExtra("extra_data"));
        assertEquals("活动", intent.getStringExtra("extra_title"));
    }

    @Test
    public void appLinkIsRoutedDirectly() {
        // The title is null here, and the assertion below checks that no `extra_title` is added
        // for it.
        LinkUtils.openLink(app, null, "abmm://browser?extra_data=http://127.0.0.1/a.html");
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("http://127.0.0.1/a.html", intent.getStringExtra("extra_data"));
        // A routed link takes its URL from the link's own query, not from a title or fallback.
        assertNull(intent.getStringExtra("extra_title"));
    }

    @Test
    public void externalOpenUsesTheSystemViewIntent() {
        // A plain built Activity is the start point, so the view intent is recorded on that
        // activity's shadow rather than the application's.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinkUtils.openBrowser(activity, "商品", "http://127.0.0.1/item.htm?id=5");
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("http://127.0.0.1/item.htm?id=5", intent.getDataString());
    }
}
