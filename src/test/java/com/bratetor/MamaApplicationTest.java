/*
 * Checks with Robolectric what the application's start leaves in place: the singleton instance,
 * the default server url, the image view library, an empty api cache and the link router's routes.
 * It also checks that a server url stored in the default preferences overrides the default.
 */
package com.bratetor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.bratetor.android.ABApplication;
import com.bratetor.android.api.ApiConfig;
import com.bratetor.android.environment.EnvironmentConfig;
import com.facebook.drawee.view.SimpleDraweeView;
import com.misalia.android.linkrouter.LinkRouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app starts through MamaApplication, which loads the links, the server url and the api
 * cache.
 */
@RunWith(RobolectricTestRunner.class)
public class MamaApplicationTest {

    @Test
    public void startLoadsLinksServerUrlAndCache() {
        // Runs the main looper's pending messages first, so work the application posts while
        // starting has finished before anything is checked.
        shadowOf(Looper.getMainLooper()).idle();
        MamaApplication app = (MamaApplication) RuntimeEnvironment.getApplication();
        // The Robolectric application object must be the one getInstance returns, and the base
        // ABApplication must have been set up as well.
        assertSame(app, MamaApplication.getInstance());
        assertNotNull(ABApplication.getInstance().getApplicationContext());

        assertEquals("http://127.0.0.1:18080", EnvironmentConfig.getServerUrl());
        // A SimpleDraweeView needs its library set up before it can be built, so a non-null
        // hierarchy shows the start did that.
        assertNotNull(new SimpleDraweeView(app).getHierarchy());

        // The caches table is reached through the provider's authority from ApiConfig, and a fresh
        // start holds no rows in it.
        Cursor cursor = app.getContentResolver().query(Uri.parse("content://" + ApiConfig.getAuthority() + "/caches"),
                null, null, null, null);
        assertEquals(0, cursor.getCount());
        cursor.close();

        // A true result means the link was handled; the started intent must name
        // SelectRoleActivity and carry the query parameter from as a string extra.
        assertTrue(LinkRouter.openUri(app, "abmm://selectrole?from=my"));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals("com.bratetor.ui.activity.SelectRoleActivity", started.getComponent().getClassName());
        assertEquals("my", started.getStringExtra("from"));
    }

    @Test
    public void serverUrlSettingOverridesDefault() {
        MamaApplication app = (MamaApplication) RuntimeEnvironment.getApplication();
        // Writing KEY_SERVER_URL into the default shared preferences is enough for getServerUrl to
        // return it, with no restart of the application.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString(MamaApplication.KEY_SERVER_URL, "http://127.0.0.1:9999").commit();
        assertEquals("http://127.0.0.1:9999", app.getServerUrl());
    }
}
