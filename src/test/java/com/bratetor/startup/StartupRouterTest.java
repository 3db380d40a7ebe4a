/*
 * Drives StartupRouter.navigateByRole from a bare Robolectric activity and checks which screen it
 * starts next for each account role and stored setup state. Each test resets shared onboarding
 * state first. It then sets a role, pregnancy or baby data, or a skip flag, and calls route()
 * again to read the screen that navigation starts.
 */
package com.bratetor.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.bratetor.android.device.PrefStore;
import com.bratetor.huaiyun.ui.activity.SetYuchanqiActivity;
import com.bratetor.mama.common.account.UserAccount;
import com.bratetor.ui.activity.MainActivity;
import com.bratetor.ui.activity.SelectRoleActivity;
import com.bratetor.yuer.ui.activity.SetBabyInfoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class StartupRouterTest {

    private Activity activity;
    private UserAccount account;

    @Before
    public void setUp() throws Exception {
        // Clears state shared across tests, so a test that sets no role starts from an account
        // without one.
        OnboardTestSupport.resetState();
        activity = Robolectric.buildActivity(Activity.class).create().get();
        account = UserAccount.getInstance(activity);
    }

    private Intent route() {
        new StartupRouter().navigateByRole(activity);
        // getNextStartedActivity removes the intent it returns, so each call of route() sees only
        // the screen started by that navigation.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void noRoleOpensRoleChoiceInOnboardingMode() {
        Intent next = route();
        assertEquals(SelectRoleActivity.class.getName(), next.getComponent().getClassName());
        // The flag extra must be true when the role choice is opened from startup.
        assertTrue(next.getBooleanExtra("extra_finish_launch_mainpage", false));
    }

    @Test
    public void pregnantWithoutDueDateOpensDueDateUnlessSkipped() {
        // Role 2 is the pregnant case; with no due date saved, the router asks for one.
        account.setRole(2);
        Intent next = route();
        assertEquals(SetYuchanqiActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("extra_finish_launch_mainpage", false));

        // Once the skip flag is stored, the same role goes straight to the main screen.
        PrefStore.getInstance(activity).putBoolean2("set_yuchanqi_skip", true);
        assertEquals(MainActivity.class.getName(), route().getComponent().getClassName());
    }

    @Test
    public void pregnantWithDueDateOpensMain() {
        account.setRole(2);
        // The due date is 100 days ahead and the last period 180 days back. The long literal keeps
        // 100 * 86400000 = 8,640,000,000 ms from overflowing int.
        account.savePregnancyInfo(new Date(System.currentTimeMillis() + 100 * 86400000L),
                new Date(System.currentTimeMillis() - 180 * 86400000L), 28);
        assertEquals(MainActivity.class.getName(), route().getComponent().getClassName());
    }

    @Test
    public void parentWithoutBabyOpensBabyInfoUnlessSkipped() {
        // Role 3 is the parent case.
        account.setRole(3);
        assertEquals(SetBabyInfoActivity.class.getName(), route().getComponent().getClassName());

        PrefStore.getInstance(activity).putBoolean2("set_baby_info_skip", true);
        assertEquals(MainActivity.class.getName(), route().getComponent().getClassName());
    }

    @Test
    public void parentWithBabyOpensMain() {
        account.setRole(3);
        // A baby born 30 days ago counts as baby info being present.
        account.saveBabyInfo(-1, "小米", "F", new Date(System.currentTimeMillis() - 30 * 86400000L), 0);
        assertEquals(MainActivity.class.getName(), route().getComponent().getClassName());
    }
}
