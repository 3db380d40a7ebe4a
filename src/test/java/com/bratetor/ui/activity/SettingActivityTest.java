/*
 * Exercises the settings screen against an ApiServer from MyTests.start(). It covers the version
 * label, the night mode and save-traffic toggles, the lock rows, the manual update check and
 * clearing the API cache. After building the activity, setUp idles the main looper so work posted
 * during creation has run. Toggle results are read back from the AppSettings singleton, and toasts
 * are awaited because the update and clear actions finish asynchronously.
 */
package com.bratetor.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.CheckBox;

import com.bratetor.R;
import com.bratetor.android.api.ApiConfig;
import com.bratetor.mama.common.settings.AppSettings;
import com.bratetor.startup.OnboardTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;

import apistandin.ApiServer;

/** Settings, manual update check and clear cache. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    private ApiServer server;
    private ActivityController<SettingActivity> controller;
    private SettingActivity activity;

    @Before
    public void setUp() throws Exception {
        server = MyTests.start();
        controller = Robolectric.buildActivity(SettingActivity.class).setup();
        activity = controller.get();
        // Runs messages posted during onCreate/onResume so the views show the stored settings
        // before any assertion.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        controller.destroy();
        server.stop();
    }

    @Test
    public void togglesAreStoredAndTheVersionIsShown() {
        assertEquals("当前版本 1.0", MyTests.text(activity, R.id.setting_version_textview));
        // Each button press flips the stored setting and its CheckBox together. Pressing night
        // mode a second time turns it off again.
        MyTests.click(activity, R.id.setting_night_mode_button);
        MyTests.click(activity, R.id.setting_save_traffic_button);
        assertTrue(AppSettings.getInstance().isNightMode());
        assertTrue(AppSettings.getInstance().isSaveImageTraffic());
        assertTrue(((CheckBox) activity.findViewById(R.id.setting_night_mode_checkbox)).isChecked());
        MyTests.click(activity, R.id.setting_night_mode_button);
        assertFalse(AppSettings.getInstance().isNightMode());
    }

    @Test
    public void lockRowOpensTheLockSetupAndTurnsAStoredLockOff() throws Exception {
        // Without a stored lock, the lock row opens the setup screen instead of switching
        // anything.
        MyTests.click(activity, R.id.setting_lock_button);
        assertEquals(LockSetupActivity.class.getName(),
                OnboardTestSupport.waitForStarted(activity, 1000).getComponent().getClassName());

        // A lock is stored behind the activity's back. The pause/resume cycle makes the screen
        // read it again, which shows the resume path refreshes the checkbox.
        AppSettings.getInstance().setLock("0,1,2,5");
        controller.pause().resume();
        assertTrue(((CheckBox) activity.findViewById(R.id.setting_lock_checkbox)).isChecked());
        MyTests.click(activity, R.id.setting_lock_modify_button);
        assertEquals(LockSetupActivity.class.getName(),
                OnboardTestSupport.waitForStarted(activity, 1000).getComponent().getClassName());
        // With a lock stored, the same row now removes it instead of opening the setup screen.
        MyTests.click(activity, R.id.setting_lock_button);
        assertFalse(AppSettings.getInstance().hasLock());
    }

    @Test
    public void checkUpdateAnswersNoUpdate() throws Exception {
        // The server's answer arrives after the click, so the toast is awaited instead of read at
        // once.
        MyTests.click(activity, R.id.setting_check_update_button);
        assertEquals("已是最新版本", MyTests.awaitToast());
    }

    @Test
    public void clearCacheEmptiesTheApiCache() throws Exception {
        // The file is written into the directory ApiConfig reports. mkdirs covers a cache
        // directory that does not exist yet in a fresh test environment.
        File cached = new File(ApiConfig.getCacheDir(), "response.json");
        cached.getParentFile().mkdirs();
        Files.write(cached.toPath(), "{}".getBytes("UTF-8"));
        MyTests.click(activity, R.id.setting_clear_cache_button);
        assertEquals("缓存已清除", MyTests.awaitToast());
        // The file must be gone once the cache-cleared toast has appeared.
        assertFalse(cached.exists());
    }
}
