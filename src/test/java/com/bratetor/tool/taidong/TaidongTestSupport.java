package com.bratetor.tool.taidong;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.os.Looper;

import com.bratetor.android.ABApplication;
import com.bratetor.android.device.PrefStore;
import com.bratetor.tool.TaidongSettings;
import com.bratetor.tool.taidong.service.TaidongService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.lang.reflect.Field;
import java.time.Duration;
import java.time.Instant;
import java.util.Map;

/** Fresh singletons and settings per test, and a TaidongService that bindService hands out. */
public final class TaidongTestSupport {

    private TaidongTestSupport() {
    }

    /** Sessions of 30 minutes, movements valid 30 s apart, no sound; the float window as given. */
    public static void reset(boolean floatWindow) throws Exception {
        // The app's System.currentTimeMillis() reads the looper clock (see @Config
        // instrumentedPackages), which starts near 1970: move it to today.
        ShadowSystemClock.advanceBy(Duration.ofMillis(Instant.now().toEpochMilli()));
        setStatic(ABApplication.class, RuntimeEnvironment.getApplication());
        setStatic(TaidongSettings.class, null);
        setStatic(TaidongFloatManager.class, null);
        Field cache = PrefStore.class.getDeclaredField("cache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        TaidongSettings settings = TaidongSettings.getInstance();
        settings.setDuration(TaidongSettings.DURATION_OPTION_30);
        settings.setDistance(TaidongSettings.DISTANCE_OPTION_30);
        settings.setSound(false);
        settings.setFloatWindow(floatWindow);
    }

    private static void setStatic(Class<?> cls, Object value) throws Exception {
        Field field = cls.getDeclaredField("instance");
        field.setAccessible(true);
        field.set(null, value);
    }

    /** Creates the service and lets every bindService of this app connect to it. */
    public static TaidongService bindableService() {
        Application app = RuntimeEnvironment.getApplication();
        TaidongService service = Robolectric.buildService(TaidongService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, TaidongService.class), service.onBind(null));
        return service;
    }

    /** Runs the main looper, with pauses for the history loads on background threads. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(30);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
