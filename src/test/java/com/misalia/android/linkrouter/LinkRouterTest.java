/*
 * Robolectric tests for the link router: how a LinkEntry matches a URI, how a LinkObject entry
 * builds an object through a static method named in the entry, which URIs openUri refuses, and
 * what the started intent carries. Each test adds its entries to LinkRegister. tearDown calls init
 * with a null configuration, so an interceptor set by one test does not stay for the next.
 */
package com.misalia.android.linkrouter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.net.Uri;
import android.os.Bundle;

import com.misalia.android.linkrouter.annotation.LinkObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class LinkRouterTest {

    /**
     * Factory reached by the name "make"; joining id and LinkObject.URI with | lets one string
     * show both the query value and the full URI handed over.
     */
    public static class Target {
        public static Object make(Map<String, String> params) {
            return params.get("id") + "|" + params.get(LinkObject.URI);
        }
    }

    @After
    public void tearDown() {
        LinkRouter.init(RuntimeEnvironment.getApplication(), null);
    }

    @Test
    public void entryMatchesPathIgnoringQueryCaseAndTrailingSlash() {
        LinkEntry entry = new LinkEntry("abmm://store/search", LinkEntryType.Link, Activity.class, null);
        // Scheme and host case, a trailing slash and a query are all expected not to stop a match;
        // the next lines show that a longer segment, a missing segment or another scheme do.
        assertTrue(entry.matches(Uri.parse("ABMM://Store/search/?q=奶粉")));
        assertFalse(entry.matches(Uri.parse("abmm://store/searchx")));
        assertFalse(entry.matches(Uri.parse("abmm://store")));
        assertFalse(entry.matches(Uri.parse("http://store/search")));
    }

    @Test
    public void linkObjectGetsQueryParameters() {
        LinkRegister.registry(new LinkEntry("abmm://test/object", LinkEntryType.LinkObject, Target.class, "make"));
        // The query id=7 and the whole URI are expected in the map given to make; an unregistered
        // path gives null.
        assertEquals("7|abmm://test/object?id=7", LinkRouter.objectForUri("abmm://test/object?id=7"));
        assertNull(LinkRouter.objectForUri("abmm://test/unknown"));
    }

    @Test
    public void unknownLinkOrLinkObjectDoesNotOpen() {
        Application app = RuntimeEnvironment.getApplication();
        LinkRegister.registry(new LinkEntry("abmm://test/object2", LinkEntryType.LinkObject, Target.class, "make"));
        assertFalse(LinkRouter.openUri(app, "abmm://test/nothing"));
        // A LinkObject entry is expected not to open even though it is registered; an empty string
        // is refused too.
        assertFalse(LinkRouter.openUri(app, "abmm://test/object2"));
        assertFalse(LinkRouter.openUri(app, ""));
    }

    @Test
    public void extrasAndInterceptorApply() {
        Application app = RuntimeEnvironment.getApplication();
        LinkRegister.registry(new LinkEntry("abmm://test/page", LinkEntryType.Link, Activity.class, null));
        Bundle extras = new Bundle();
        extras.putString("title", "标题");
        // The started intent is expected to carry the query value, the given extras and the
        // IS_LINK flag set to true.
        assertTrue(LinkRouter.openUri(app, "abmm://test/page?id=3", extras));
        android.content.Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals("3", intent.getStringExtra("id"));
        assertEquals("标题", intent.getStringExtra("title"));
        assertTrue(intent.getBooleanExtra(com.misalia.android.linkrouter.annotation.Link.IS_LINK, false));

        // An interceptor that returns null from the chain is expected to stop the open, so openUri
        // returns false.
        LinkRouter.init(app, new Configuration.Builder().addInterceptor(chain -> null).create());
        assertFalse(LinkRouter.openUri(app, "abmm://test/page"));
    }
}
