/*
 * Checks the role choice screen. Each test opens it with the onboarding extra set, presses a role
 * button and inspects three effects: the role stored in UserAccount, the IntChange events this
 * test object receives over the default EventBus, and the next activity started. Role 2 leads to
 * the due-date screen and role 3 leads to the baby info screen. Choosing the role that is already
 * stored posts no event. In onboarding mode the first back press does not finish the screen.
 */
package com.bratetor.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;

import com.bratetor.R;
import com.bratetor.event.IntChange;
import com.bratetor.huaiyun.ui.activity.SetYuchanqiActivity;
import com.bratetor.mama.common.account.UserAccount;
import com.bratetor.startup.OnboardTestSupport;
import com.bratetor.yuer.ui.activity.SetBabyInfoActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SelectRoleActivityTest {

    /**
     * JUnit builds a new test instance for each test, so this list starts empty every time. Events
     * from one test cannot leak into another.
     */
    private final List<Integer> roleEvents = new ArrayList<Integer>();

    @Subscribe
    public void onRole(IntChange event) {
        roleEvents.add(event.getValue());
    }

    @Before
    public void setUp() throws Exception {
        // State is reset before registering, so nothing left from an earlier test decides the
        // stored role.
        OnboardTestSupport.resetState();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        // The default EventBus lives for the whole process. Without this call, instances from
        // finished tests would stay registered and keep collecting events.
        EventBus.getDefault().unregister(this);
    }

    private SelectRoleActivity open() throws Exception {
        // The same extra that WelcomeActivity sends on a fresh install, so the screen behaves as
        // it does during onboarding.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectRoleActivity.class)
                .putExtra("extra_finish_launch_mainpage", true);
        SelectRoleActivity activity = Robolectric.buildActivity(SelectRoleActivity.class, intent).setup().get();
        // Lets pending startup work finish before the test looks at views or events.
        OnboardTestSupport.settle();
        return activity;
    }

    @Test
    public void pregnancyButtonStoresRoleTwoAndOpensDueDate() throws Exception {
        SelectRoleActivity activity = open();
        Button button = (Button) activity.findViewById(R.id.role_huaiyun_button);
        assertEquals("我怀孕了", button.getText().toString());
        OnboardTestSupport.click(button);

        assertEquals(2, UserAccount.getInstance(activity).getRole());
        // Exactly one event, carrying the new value 2, shows that a changed role is announced
        // once.
        assertEquals(1, roleEvents.size());
        assertEquals(2, roleEvents.get(0).intValue());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SetYuchanqiActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void babyButtonStoresRoleThreeAndOpensBabyInfo() throws Exception {
        SelectRoleActivity activity = open();
        OnboardTestSupport.click(activity.findViewById(R.id.role_baby_button));

        assertEquals(3, UserAccount.getInstance(activity).getRole());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SetBabyInfoActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void choosingTheStoredRolePostsNoChange() throws Exception {
        // The role is stored as 3 before the screen opens. Pressing the baby button then selects
        // the same role, and no IntChange should be posted.
        UserAccount.getInstance(RuntimeEnvironment.getApplication()).setRole(3);
        SelectRoleActivity activity = open();
        OnboardTestSupport.click(activity.findViewById(R.id.role_baby_button));
        assertTrue(roleEvents.isEmpty());
    }

    @Test
    public void onboardingNeedsTwoBackPresses() throws Exception {
        SelectRoleActivity activity = open();
        // With the onboarding extra, the first back press only warns. It is the second press that
        // finishes the activity.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
