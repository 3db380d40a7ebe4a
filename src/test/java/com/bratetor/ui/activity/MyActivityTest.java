/*
 * Tests the My page. Rows shown follow the account's role and login state, the support and other
 * rows start their screens, and a long press on the title switches the server environment.
 * tearDown turns AppState.enabled off, resets the environment to RELEASE, and destroys or stops
 * the controller and server only when a test created them. Screens are opened through open, which
 * keeps the controller for tearDown.
 */
package com.bratetor.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.bratetor.R;
import com.bratetor.android.AppState;
import com.bratetor.android.device.PrefStore;
import com.bratetor.android.environment.Environment;
import com.bratetor.android.environment.EnvironmentConfig;
import com.bratetor.mama.common.account.UserAccount;
import com.bratetor.startup.OnboardTestSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Date;

import apistandin.ApiServer;

/** My page, support link and environment switch. */
@RunWith(RobolectricTestRunner.class)
public class MyActivityTest {

    private ApiServer server;
    private ActivityController<MyActivity> controller;

    @After
    public void tearDown() {
        AppState.enabled = false;
        EnvironmentConfig.setEnvironment(Environment.RELEASE);
        if (controller != null) controller.destroy();
        if (server != null) server.stop();
    }

    /**
     * Builds and sets up the screen and keeps its controller, so tearDown can destroy it.
     */
    private MyActivity open() {
        controller = Robolectric.buildActivity(MyActivity.class).setup();
        return controller.get();
    }

    private static boolean shown(MyActivity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void loginStateAndRoleRowsFollowTheAccount() throws Exception {
        server = MyTests.start();
        UserAccount account = UserAccount.getInstance(RuntimeEnvironment.getApplication());
        // Fixed millisecond values instead of offsets from now, so the shown due date can be
        // compared to a constant. Only its first ten characters, the yyyy-MM-dd part, are checked.
        account.savePregnancyInfo(new Date(1767225600000L), new Date(1743120000000L), 28);
        account.setRole(2);
        MyActivity activity = open();
        assertEquals("怀孕中", MyTests.text(activity, R.id.my_role_textview));
        assertTrue(shown(activity, R.id.huaiyun_root));
        assertEquals("2026-01-01", MyTests.text(activity, R.id.my_yuchanqi_textview).substring(0, 10));
        assertTrue(shown(activity, R.id.my_login_root));

        MyTests.click(activity, R.id.my_login_button);
        // Builds the login screen from the intent the login button started, waiting up to 1000 ms
        // for it.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                OnboardTestSupport.waitForStarted(activity, 1000)).setup().get();
        MyTests.type(login, R.id.username_edit, "13800000000");
        MyTests.type(login, R.id.password_edit, "123456");
        MyTests.click(login, R.id.login_btn);
        // The login finishes asynchronously, so the test waits until the nickname row becomes
        // visible on the My page.
        MyTests.await(() -> shown(activity, R.id.my_nickname_textview));
        assertEquals("小雨妈妈", MyTests.text(activity, R.id.my_nickname_textview));

        MyTests.click(activity, R.id.my_logout_button);
        // Logging out shows the login row again.
        assertTrue(shown(activity, R.id.my_login_root));

        // The role is changed in the account and also announced with an IntChange event, after
        // which the baby rows are shown.
        account.setRole(3);
        org.greenrobot.eventbus.EventBus.getDefault().post(new com.bratetor.event.IntChange(3));
        assertTrue(shown(activity, R.id.yuer_root));
        MyTests.click(activity, R.id.my_baby_growth_manage_item);
        MyTests.click(activity, R.id.my_baby_manage_button);
        // While logged out, the baby management button starts LoginActivity.
        assertEquals(LoginActivity.class.getName(),
                OnboardTestSupport.waitForStarted(activity, 1000).getComponent().getClassName());
    }

    @Test
    public void supportOpensTheMarketAndRowsOpenTheirPages() throws Exception {
        OnboardTestSupport.resetState();
        MyActivity activity = open();
        MyTests.click(activity, R.id.mending_support_button);
        Intent market = OnboardTestSupport.waitForStarted(activity, 1000);
        // The support button starts an intent whose data is the store page of the app's package.
        assertEquals("market://details?id=com.bratetor", market.getDataString());
        MyTests.click(activity, R.id.mending_feedback_button);
        assertEquals(FeedbackActivity.class.getName(),
                OnboardTestSupport.waitForStarted(activity, 1000).getComponent().getClassName());
        MyTests.click(activity, R.id.mending_share_button);
        assertEquals(ShareActivity.class.getName(),
                OnboardTestSupport.waitForStarted(activity, 1000).getComponent().getClassName());
    }

    @Test
    public void longPressOnTheTitleSwitchesTheEnvironmentWhenEnabled() throws Exception {
        OnboardTestSupport.resetState();
        // The environment switch is offered only while AppState.enabled is on. tearDown turns it
        // back off.
        AppState.enabled = true;
        MyActivity activity = open();
        activity.getFBActionBar().getTitleView().performLongClick();
        // The long press opens a list dialog. Choosing position 2 selects the TEST environment.
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 2, 2);
        assertEquals(Environment.TEST, EnvironmentConfig.getEnvironment());
        // The choice is also written to preferences under _ENVIRONMENT_, which the test waits for,
        // and the screen then finishes.
        MyTests.await(() -> "TEST".equals(PrefStore.getInstance(activity).getString("_ENVIRONMENT_", (String) null)));
        assertTrue(activity.isFinishing());
    }
}
