package com.bratetor.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.bratetor.R;
import com.bratetor.mama.common.settings.AppSettings;
import com.bratetor.startup.OnboardTestSupport;
import com.bratetor.ui.view.LockPatternView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Tests setting a gesture lock. The pattern must be drawn twice with the same dots, and the pair
 * is then saved in AppSettings as a string of dot indices. setUp resets state, builds the setup
 * screen, and keeps its pattern view and status text for the tests to draw on and read.
 */
@RunWith(RobolectricTestRunner.class)
public class LockSetupActivityTest {

    private LockSetupActivity activity;
    private LockPatternView view;
    private TextView status;

    @Before
    public void setUp() throws Exception {
        OnboardTestSupport.resetState();
        activity = Robolectric.buildActivity(LockSetupActivity.class).setup().get();
        OnboardTestSupport.settle();
        view = (LockPatternView) activity.findViewById(R.id.lockPatternView);
        status = (TextView) activity.findViewById(R.id.txtStatus);
    }

    @Test
    public void matchingPairIsStoredAsTheLock() {
        assertEquals("请绘制解锁图案", status.getText().toString());
        OnboardTestSupport.draw(view, 0, 1, 2, 5);
        assertEquals("请再次绘制解锁图案", status.getText().toString());
        OnboardTestSupport.draw(view, 0, 1, 2, 5);

        // Dots 0, 1, 2 and 5 are stored as 0125, one digit per dot in drawing order.
        assertEquals("0125", AppSettings.getInstance().getLock());
        assertEquals("手势密码已设置", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void fewerThanFourDotsAreRefused() {
        // Three dots are refused with a warning in the primary text colour. The next drawing of
        // four dots is then taken as the first drawing, not as a confirmation.
        OnboardTestSupport.draw(view, 0, 4, 8);
        assertEquals("至少连接4个点，请重新绘制", status.getText().toString());
        assertEquals(activity.getResources().getColor(R.color.text_primary), status.getCurrentTextColor());
        OnboardTestSupport.draw(view, 0, 4, 8, 7);
        assertEquals("请再次绘制解锁图案", status.getText().toString());
    }

    @Test
    public void differentSecondDrawingIsRefusedUntilTheFirstIsRepeated() {
        OnboardTestSupport.draw(view, 6, 7, 8, 5);
        // The second drawing differs from the first only in its last dot, 4 instead of 5. Nothing
        // is stored and the screen stays open.
        OnboardTestSupport.draw(view, 6, 7, 8, 4);
        assertEquals("两次绘制的图案不一致，请重新绘制", status.getText().toString());
        assertNull(AppSettings.getInstance().getLock());
        assertFalse(activity.isFinishing());

        // Repeating the first drawing is accepted, so the first drawing is still kept after the
        // mismatch.
        OnboardTestSupport.draw(view, 6, 7, 8, 5);
        assertEquals("6785", AppSettings.getInstance().getLock());
    }
}
