package com.bratetor.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bratetor.R;
import com.bratetor.android.environment.EnvironmentConfig;
import com.bratetor.mama.common.account.UserAccount;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Date;

import apistandin.ApiServer;

/** Login by phone and password against the API stand-in; QQ, WeChat and Weibo report failure. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private ApiServer server;
    private ActivityController<LoginActivity> controller;
    private LoginActivity activity;

    @Before
    public void setUp() throws Exception {
        server = MyTests.start();
        controller = Robolectric.buildActivity(LoginActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void tearDown() {
        controller.destroy();
        server.stop();
    }

    /**
     * The phone and password are typed into the fields before the click, which submits them.
     */
    private void login(String phone, String password) {
        MyTests.type(activity, R.id.username_edit, phone);
        MyTests.type(activity, R.id.password_edit, password);
        MyTests.click(activity, R.id.login_btn);
    }

    @Test
    public void demoAccountLogsInAndTheTokenIsSentWithLaterCalls() throws Exception {
        login("13800000000", "123456");
        UserAccount account = UserAccount.getInstance(RuntimeEnvironment.getApplication());
        MyTests.await(account::isLoggedIn);
        assertEquals("小雨妈妈", account.getNickname());
        // The account's token is the same one EnvironmentConfig now hands out, so later API calls
        // carry it.
        assertEquals(account.getAccessToken(), EnvironmentConfig.getAccessToken());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void localBabyIsUploadedBeforeTheScreenCloses() throws Exception {
        UserAccount account = UserAccount.getInstance(RuntimeEnvironment.getApplication());
        // A baby saved locally with id 0, born 30 days ago, and not yet synced.
        account.saveBabyInfo(0, "小米粒", "M", new Date(System.currentTimeMillis() - 30 * 86400000L), 0);
        login("13800000000", "123456");
        // Waits for the screen to finish rather than for the login, because the baby's sync has to
        // be done by the time the screen closes.
        MyTests.await(activity::isFinishing);
        assertTrue(account.isBabyInfoSync());
    }

    @Test
    public void wrongPasswordAndUnknownPhoneGetTheCodesMessage() throws Exception {
        login("13800000000", "654321");
        assertEquals("手机号或密码错误", MyTests.awaitToast());
        // Clears the first toast so the next awaitToast waits for a new one instead of returning
        // the old text.
        ShadowToast.reset();
        // An unknown phone with a correct password gets the same message as a wrong password.
        login("13911112222", "123456");
        assertEquals("手机号或密码错误", MyTests.awaitToast());
        assertFalse(UserAccount.getInstance(RuntimeEnvironment.getApplication()).isLoggedIn());
    }

    @Test
    public void socialButtonsReportTheFailedAuthorisation() throws Exception {
        for (int id : new int[]{R.id.qq_btn, R.id.weixin_btn, R.id.sinaweibo_btn}) {
            // Each button's toast is waited on separately. Without the reset, the second and third
            // checks would pass on the first toast.
            ShadowToast.reset();
            MyTests.click(activity, id);
            assertEquals("授权登录失败", MyTests.awaitToast());
        }
        assertFalse(UserAccount.getInstance(RuntimeEnvironment.getApplication()).isLoggedIn());
    }
}
