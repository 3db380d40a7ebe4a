/*
 * Checks InputValidator's login and registration rules under Robolectric. Each refused input must
 * return false and leave its own message as the latest toast, and the accepted inputs must return
 * true. Onboarding state is reset before each test, and a fresh activity supplies the context.
 */
package com.bratetor.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.bratetor.startup.OnboardTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The phone and password rules of login and register, each failure with its own message. */
@RunWith(RobolectricTestRunner.class)
public class InputValidatorTest {

    private Activity activity;

    @Before
    public void setUp() throws Exception {
        OnboardTestSupport.resetState();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Asserts both the refusal and the exact text of the toast it left.
     */
    private void refusedLogin(String phone, String password, String message) {
        assertFalse(InputValidator.validatePhoneAndCode(activity, phone, password));
        assertEquals(message, ShadowToast.getTextOfLatestToast());
    }

    private void refusedRegistration(String phone, String password, String again, String message) {
        assertFalse(InputValidator.validateRegistration(activity, phone, password, again));
        assertEquals(message, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loginNeedsAMobileNumberAndAPassword() {
        refusedLogin("", "123456", "请输入手机号");
        // A number starting with 12 and a number of only ten digits both fail the format check,
        // while 13800000000 passes.
        refusedLogin("12800000000", "123456", "手机号格式不正确");
        refusedLogin("1380000000", "123456", "手机号格式不正确");
        refusedLogin("13800000000", "", "请输入密码");
        // Login sets no minimum password length: a one-character password passes.
        assertTrue(InputValidator.validatePhoneAndCode(activity, "13800000000", "1"));
    }

    @Test
    public void registrationNeedsSixToTwentyCharactersTypedTwice() {
        refusedRegistration("", "123456", "123456", "请输入手机号");
        // The format check also refuses a number starting with 2.
        refusedRegistration("23800000000", "123456", "123456", "手机号格式不正确");
        refusedRegistration("13800000000", "", "", "请输入密码");
        // Passwords of 5 and 21 characters fall just outside the range of 6 to 20, while 6 and 20
        // characters are accepted at the end of the test.
        refusedRegistration("13800000000", "12345", "12345", "密码长度为6到20位");
        refusedRegistration("13800000000", "123456789012345678901", "123456789012345678901", "密码长度为6到20位");
        // The repeated password is checked for being empty before it is compared with the first.
        refusedRegistration("13800000000", "123456", "", "请再次输入密码");
        refusedRegistration("13800000000", "123456", "123457", "两次输入的密码不一致");
        assertTrue(InputValidator.validateRegistration(activity, "19900000000", "123456", "123456"));
        assertTrue(InputValidator.validateRegistration(activity, "19900000000", "12345678901234567890", "12345678901234567890"));
    }
}
