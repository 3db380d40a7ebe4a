/*
 * Checks that a failed WeChat authorisation response, given to the callback activity, reaches a
 * login already started from the login screen and that the callback activity closes. The login
 * button is clicked first so that a login is in progress, and toasts are reset. The response is
 * then passed straight to onResp, and the main looper is idled so the resulting toast is shown
 * before the assertions.
 */
package com.bratetor.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bratetor.R;
import com.bratetor.startup.OnboardTestSupport;
import com.bratetor.ui.activity.LoginActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The WeChat callback page hands WeChat's answer to the login in progress and closes. */
@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    @Test
    public void deniedAuthorisationReachesTheLoginAndThePageCloses() throws Exception {
        OnboardTestSupport.resetState();
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        OnboardTestSupport.click(login.get().findViewById(R.id.weixin_btn));
        // Clears any toast the click raised, so the latest toast below comes from the response.
        ShadowToast.reset();

        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        // A non-zero error code marks the response as failed.
        resp.errCode = -4;
        resp.errStr = "auth denied";
        entry.onResp(resp);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(entry.isFinishing());
        assertEquals("授权登录失败", ShadowToast.getTextOfLatestToast());
        // Destroys the login activity built for this test.
        login.destroy();
    }
}
