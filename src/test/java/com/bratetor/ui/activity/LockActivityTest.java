package com.bratetor.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bratetor.R;
import com.bratetor.android.device.PrefStore;
import com.bratetor.mama.common.account.UserAccount;
import com.bratetor.mama.common.settings.AppSettings;
import com.bratetor.startup.OnboardTestSupport;
import com.bratetor.ui.view.FeedbackState;
import com.bratetor.ui.view.LockPatternView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Date;

/**
 * Tests the gesture lock screen. setUp resets onboarding state, saves role 2 with pregnancy dates
 * and stores the pattern 0124 as the lock. Most tests open the screen the way the splash does,
 * with finish_launch_mainpage true. They then draw dot sequences on the pattern view and check the
 * status text, the view's display mode, the start_lock_page flag and which activity starts next.
 * The last test shows the lock being requested after another screen was stopped and restarted,
 * this time with that extra false.
 */
@RunWith(RobolectricTestRunner.class)
public class LockActivityTest {

    @Before
    public void setUp() throws Exception {
        OnboardTestSupport.resetState();
        UserAccount account = UserAccount.getInstance(RuntimeEnvironment.getApplication());
        account.setRole(2);
        // Due in 100 days with the last period 180 days ago: 100 plus 180 is 280 days, a full 40
        // weeks, so the two dates agree.
        account.savePregnancyInfo(new Date(System.currentTimeMillis() + 100 * 86400000L),
                new Date(System.currentTimeMillis() - 180 * 86400000L), 28);
        // Top row left to right, then the centre dot.
        AppSettings.getInstance().setLock("0124");
    }

    /**
     * Builds the lock screen with finish_launch_mainpage true, as when it is shown at launch. It
     * settles queued work before returning.
     */
    private LockActivity openFromSplash() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LockActivity.class)
                .putExtra("finish_launch_mainpage", true);
        LockActivity activity = Robolectric.buildActivity(LockActivity.class, intent).setup().get();
        OnboardTestSupport.settle();
        return activity;
    }

    /**
     * Depth-first search in child order for the first TextView whose text equals the given string
     * exactly. It returns null if none matches.
     */
    private static View findByText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findByText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void rightPatternUnlocksAndRoutesByRole() throws Exception {
        LockActivity activity = openFromSplash();
        // Dots 0, 1, 2 and 4 in this order match the stored 0124.
        OnboardTestSupport.draw((LockPatternView) activity.findViewById(R.id.lockPatternView), 0, 1, 2, 4);

        assertTrue(activity.isFinishing());
        // Unlocking clears start_lock_page. The default of true makes the assertion fail if the
        // flag was never written.
        assertFalse(PrefStore.getInstance(activity).getBoolean2("start_lock_page", true));
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Opened from the splash with role 2, a correct pattern goes on to MainActivity.
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void wrongPatternShowsWarningAndStays() throws Exception {
        LockActivity activity = openFromSplash();
        LockPatternView view = (LockPatternView) activity.findViewById(R.id.lockPatternView);
        // Dots 0, 3, 6 and 7 do not match 0124.
        OnboardTestSupport.draw(view, 0, 3, 6, 7);

        TextView status = (TextView) activity.findViewById(R.id.txtStatus);
        assertEquals("手势密码错误，请重试", status.getText().toString());
        // The warning uses the primary text colour, and the pattern view switches to the Wrong
        // display mode.
        assertEquals(activity.getResources().getColor(R.color.text_primary), status.getCurrentTextColor());
        assertEquals(FeedbackState.Wrong, view.getDisplayMode());
        assertFalse(activity.isFinishing());
        // A wrong pattern neither closes the screen nor starts another one.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void forgotClearsDataAndRestartsAtSplash() throws Exception {
        LockActivity activity = openFromSplash();
        OnboardTestSupport.click(activity.findViewById(R.id.btnForget));
        // The forget button opens a confirmation dialog. The reset button is found in it by its
        // label.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        findByText(dialog.getWindow().getDecorView(), "重置").performClick();
        OnboardTestSupport.settle();

        assertFalse(AppSettings.getInstance().hasLock());
        assertEquals(0, UserAccount.getInstance(activity).getRole());
        // Resetting removes the lock, sets the role back to 0 and drops the pregnancy dates. The
        // app then starts over at WelcomeActivity.
        assertTrue(UserAccount.getInstance(activity).isPregnancyInfoMissing());
        assertTrue(activity.isFinishing());
        assertEquals(WelcomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void lockIsAskedAgainAfterTheAppWasInTheBackground() throws Exception {
        ActivityController<SelectRoleActivity> controller = Robolectric.buildActivity(SelectRoleActivity.class).setup();
        OnboardTestSupport.settle();
        // Stopping the screen sets start_lock_page. The false default proves the value was
        // written.
        controller.pause().stop();
        assertTrue(PrefStore.getInstance(controller.get()).getBoolean2("start_lock_page", false));
        // Restarting after that stop starts LockActivity. The test waits up to 1000 ms for it.
        controller.restart();

        Intent lock = OnboardTestSupport.waitForStarted(controller.get(), 1000);
        assertEquals(LockActivity.class.getName(), lock.getComponent().getClassName());
        // The extra is present and false here, unlike the splash path, where it is true.
        assertFalse(lock.getBooleanExtra("finish_launch_mainpage", true));

        LockActivity activity = Robolectric.buildActivity(LockActivity.class, lock).setup().get();
        OnboardTestSupport.draw((LockPatternView) activity.findViewById(R.id.lockPatternView), 0, 1, 2, 4);
        assertTrue(activity.isFinishing());
        // Unlocked this way, the lock screen only finishes, returning to the screen below instead
        // of starting MainActivity.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(PrefStore.getInstance(activity).getBoolean2("start_lock_page", true));
    }
}
