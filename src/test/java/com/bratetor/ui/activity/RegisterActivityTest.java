/*
 * Drives the registration screen under Robolectric. An ApiServer started by MyTests.start()
 * answers the screen's requests. Each test types a phone number, a password and its confirmation,
 * then presses register. The server is started before the activity is built and stopped only after
 * the activity is destroyed. One test expects a login with a positive uid and a finishing screen.
 * The other expects the mismatch toast, then a second toast for the same number, and no login.
 */
package com.bratetor.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bratetor.R;
import com.bratetor.mama.common.account.UserAccount;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import apistandin.ApiServer;

/** Register with the password typed twice; a phone already used gets the code's message. */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    private ApiServer server;
    private ActivityController<RegisterActivity> controller;
    private RegisterActivity activity;

    /**
     * The server must be up before setup() so that any request the activity makes while it is
     * being created can be answered.
     */
    @Before
    public void setUp() throws Exception {
        server = MyTests.start();
        controller = Robolectric.buildActivity(RegisterActivity.class).setup();
        activity = controller.get();
    }

    /**
     * The activity is destroyed before the server stops, so work the activity has in flight does
     * not hit a closed server.
     */
    @After
    public void tearDown() {
        controller.destroy();
        server.stop();
    }

    /**
     * Fills the three fields in order and then presses register. Passing different values for
     * password and again exercises the confirmation check instead of the server request.
     */
    private void register(String phone, String password, String again) {
        MyTests.type(activity, R.id.register_username_edittext, phone);
        MyTests.type(activity, R.id.register_password_edittext, password);
        MyTests.type(activity, R.id.register_password_again_edittext, again);
        MyTests.click(activity, R.id.register_button);
    }

    @Test
    public void newPhoneIsRegisteredAndLoggedIn() throws Exception {
        register("13912345678", "secret1", "secret1");
        UserAccount account = UserAccount.getInstance(RuntimeEnvironment.getApplication());
        // Registration finishes asynchronously, so the test polls isLoggedIn. Reading the uid
        // straight after the click could still see the logged-out account.
        MyTests.await(account::isLoggedIn);
        assertTrue(account.getUid() > 0);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void usedPhoneAndMismatchedPasswordsAreRefused() throws Exception {
        // The confirmation differs here, so the expected toast comes from the local check and the
        // account stays logged out.
        register("13800000000", "secret1", "secret2");
        assertEquals("两次输入的密码不一致", MyTests.awaitToast());
        register("13800000000", "secret1", "secret1");
        // Same number with matching passwords this time. The expected toast text relies on the
        // server refusing this number, and the latest toast is polled because the answer arrives
        // after the click.
        MyTests.await(() -> "该手机号已注册，请直接登录".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertFalse(UserAccount.getInstance(RuntimeEnvironment.getApplication()).isLoggedIn());
    }
}
