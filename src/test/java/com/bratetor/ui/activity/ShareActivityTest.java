/*
 * Opens the share screen after resetting onboarding state. It gathers the text of every TextView
 * in the window and checks that the title and the recommendation line are among them.
 */
package com.bratetor.ui.activity;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bratetor.startup.OnboardTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The share page opens under its title. */
@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {

    /**
     * Walks the view tree depth first and appends each TextView's text plus a newline. Buttons and
     * EditTexts are TextView subclasses, so their labels count too. A ViewGroup that is also a
     * TextView would add its own text and then its children.
     */
    private static void collect(View view, StringBuilder text) {
        if (view instanceof TextView) {
            text.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    @Test
    public void sharePageShowsItsTitleAndText() throws Exception {
        OnboardTestSupport.resetState();
        ShareActivity activity = Robolectric.buildActivity(ShareActivity.class).setup().get();
        StringBuilder text = new StringBuilder();
        collect(activity.getWindow().getDecorView(), text);
        // The collected text is the failure message, so a failed assertion shows everything the
        // screen displayed.
        assertTrue(text.toString(), text.toString().contains("分享"));
        assertTrue(text.toString(), text.toString().contains("把应用推荐给身边的准妈妈和新手妈妈吧"));
    }
}
