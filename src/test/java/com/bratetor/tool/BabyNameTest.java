/*
 * Gives the account role 3, opens the tool screen, and taps the naming button on the second pager
 * page. It then checks the component and the extra_data value of the browser intent.
 */
package com.bratetor.tool;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;

import com.bratetor.R;
import com.bratetor.mama.common.account.UserAccount;
import com.bratetor.pager.TabPagerAdapter;
import com.bratetor.startup.OnboardTestSupport;
import com.bratetor.ui.activity.ToolActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Baby naming opens the naming page in the in-app browser. */
@RunWith(RobolectricTestRunner.class)
public class BabyNameTest {

    @Test
    public void theNamingButtonOpensTheNamingPage() throws Exception {
        OnboardTestSupport.resetState();
        UserAccount.getInstance(RuntimeEnvironment.getApplication()).setRole(3);
        ToolActivity activity = Robolectric.buildActivity(ToolActivity.class).setup().get();
        // Runs work the activity posted to the main looper, so the pager's fragments have views
        // before they are looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // getItem(1) is the second page; its fragment's view holds the naming button.
        ViewPager pager = (ViewPager) activity.findViewById(R.id.view_pager);
        ((TabPagerAdapter) pager.getAdapter()).getItem(1).getView().findViewById(R.id.tool_baby_name_button).performClick();
        // Waits up to 2000 ms for a started activity, since the start may come after the click
        // returns.
        Intent browser = OnboardTestSupport.waitForStarted(activity, 2000);
        assertEquals("com.bratetor.mama.common.ui.activity.BrowserActivity", browser.getComponent().getClassName());
        assertEquals("http://qiming.example/qiming?channel=YOUR_CHANNEL_ID", browser.getStringExtra("extra_data"));
    }
}
