/*
 * Checks where the splash screen sends the user. Each test resets onboarding state, stores some
 * account, settings or preference data, then runs startSplash. startSplash builds WelcomeActivity,
 * waits for the activity it starts and requires the splash to be finishing. A fresh install goes
 * to the role choice. A stored role with pregnancy data goes to the main screen. A stored lock
 * goes to the unlock screen. Older baby preferences are copied into the account on the way to the
 * main screen.
 */
package com.bratetor.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.bratetor.android.device.PrefStore;
import com.bratetor.mama.common.account.UserAccount;
import com.bratetor.mama.common.settings.AppSettings;
import com.bratetor.startup.OnboardTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    @Before
    public void setUp() throws Exception {
        OnboardTestSupport.resetState();
    }

    /**
     * Settles startup work, then waits up to 5000 ms for the next started activity. The splash
     * must open something and finish itself, or the helper fails.
     */
    private Intent startSplash() throws Exception {
        WelcomeActivity splash = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        OnboardTestSupport.settle();
        Intent next = OnboardTestSupport.waitForStarted(splash, 5000);
        assertNotNull("splash opened nothing", next);
        assertTrue(splash.isFinishing());
        return next;
    }

    @Test
    public void freshInstallRoutesToRoleChoice() throws Exception {
        Intent next = startSplash();
        assertEquals(SelectRoleActivity.class.getName(), next.getComponent().getClassName());
        // The flag puts the role choice screen in onboarding mode, which SelectRoleActivityTest
        // relies on.
        assertTrue(next.getBooleanExtra("extra_finish_launch_mainpage", false));
    }

    @Test
    public void storedRoleAndDueDateRouteToMain() throws Exception {
        UserAccount account = UserAccount.getInstance(RuntimeEnvironment.getApplication());
        account.setRole(2);
        // Stores two dates, 100 days ahead and 180 days back (86,400,000 ms per day), together
        // with 28, which is enough data for the splash to skip onboarding.
        account.savePregnancyInfo(new Date(System.currentTimeMillis() + 100 * 86400000L),
                new Date(System.currentTimeMillis() - 180 * 86400000L), 28);
        assertEquals(MainActivity.class.getName(), startSplash().getComponent().getClassName());
    }

    @Test
    public void storedLockRoutesToUnlock() throws Exception {
        AppSettings.getInstance().setLock("0124");
        Intent next = startSplash();
        assertEquals(LockActivity.class.getName(), next.getComponent().getClassName());
        // The lock route reads its flag under finish_launch_mainpage, a key without the extra_
        // prefix used for the role choice.
        assertTrue(next.getBooleanExtra("finish_launch_mainpage", false));
    }

    @Test
    public void oldBabyPrefsAreMovedIntoTheAccount() throws Exception {
        UserAccount.getInstance(RuntimeEnvironment.getApplication()).setRole(3);
        PrefStore prefs = PrefStore.getInstance(RuntimeEnvironment.getApplication());
        // Keys are written exactly as the splash reads them. After the splash runs, the id and
        // name must be in UserAccount and the baby info marked as synced.
        prefs.putLong("grrowth_current_baby", 7L);
        prefs.putString("grrowth_current_baby_name", "豆豆");
        prefs.putString("grrowth_current_baby_sex", "F");
        prefs.putString("grrowth_current_baby_birthday", "2025-03-07");

        assertEquals(MainActivity.class.getName(), startSplash().getComponent().getClassName());
        UserAccount account = UserAccount.getInstance(RuntimeEnvironment.getApplication());
        assertEquals(7L, account.getBabyId());
        assertEquals("豆豆", account.getBabyName());
        assertTrue(account.isBabyInfoSync());
    }

}
