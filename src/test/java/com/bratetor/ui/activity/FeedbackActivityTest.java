package com.bratetor.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;

import com.bratetor.R;
import com.bratetor.mama.common.ui.view.actionbar.FBActionBarTextButton;
import com.umeng.fb.FeedbackAgent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import apistandin.ApiServer;

/** Feedback content and contact go to the feedback conversation; empty content is refused. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

    private ApiServer server;
    /**
     * The controller is kept so tearDown can destroy the activity, and so a test can recreate it.
     */
    private ActivityController<FeedbackActivity> controller;
    private FeedbackActivity activity;

    @Before
    public void setUp() throws Exception {
        server = MyTests.start();
        controller = Robolectric.buildActivity(FeedbackActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void tearDown() {
        controller.destroy();
        server.stop();
    }

    /**
     * Depth-first search over the view tree in child order. It returns the first
     * FBActionBarTextButton found, or null if the tree holds none. The tests take that first match
     * to be the submit button.
     */
    private static View submitButton(View view) {
        if (view instanceof FBActionBarTextButton) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = submitButton(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void contentAndContactAreKeptAndEmptyContentIsRefused() throws Exception {
        View submit = submitButton(activity.getWindow().getDecorView());
        // Content of spaces only is refused the same way as empty content, so the text is checked
        // after trimming whitespace.
        MyTests.type(activity, R.id.fldContent, "   ");
        submit.performClick();
        assertEquals("请填写反馈内容", ShadowToast.getTextOfLatestToast());

        MyTests.type(activity, R.id.fldContent, "希望增加辅食提醒");
        MyTests.type(activity, R.id.fldContactWay, "13800000000");
        submit.performClick();
        assertEquals("感谢您的反馈！", ShadowToast.getTextOfLatestToast());
        // A successful submit also closes the screen.
        assertTrue(activity.isFinishing());
        // Mode 0 is the private mode. The conversation entry holds the typed content, and
        // user_info holds the contact.
        SharedPreferences stored = activity.getSharedPreferences(FeedbackAgent.PREFS_NAME, 0);
        assertTrue(stored.getString("conversation", ""), stored.getString("conversation", "").contains("希望增加辅食提醒"));
        assertTrue(stored.getString("user_info", "").contains("13800000000"));
    }

    @Test
    public void feedbackTypedBeforeTheScreenIsRecreatedIsStillSent() throws Exception {
        MyTests.type(activity, R.id.fldContent, "希望增加辅食提醒");
        // recreate destroys and rebuilds the activity, so the field must point at the new
        // instance. The typed content has to come back from saved state, because nothing is typed
        // again before submitting.
        activity = controller.recreate().get();
        submitButton(activity.getWindow().getDecorView()).performClick();
        assertEquals("感谢您的反馈！", ShadowToast.getTextOfLatestToast());
        SharedPreferences stored = activity.getSharedPreferences(FeedbackAgent.PREFS_NAME, 0);
        assertTrue(stored.getString("conversation", "").contains("希望增加辅食提醒"));
    }
}
