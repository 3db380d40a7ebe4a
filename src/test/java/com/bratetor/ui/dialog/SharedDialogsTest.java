/*
 * Opens the app's shared dialogs on a plain FragmentActivity and checks their layouts and
 * callbacks. Every choice a dialog reports is appended to the picked list, so the first entry
 * shows what the callback received. Tests idle the main looper after show() and after clicks so
 * posted work has run before assertions. The alert, the single-choice list, the loading dialog
 * from LoadingDialogHelper and the action bar's more menu are each exercised separately.
 */
package com.bratetor.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.bratetor.R;
import com.bratetor.dialog.ActionBarMoreDialog;
import com.bratetor.dialog.LoadingDialog;
import com.bratetor.dialog.MenuItem;
import com.bratetor.dialog.MenuItemClickCallback;
import com.bratetor.helper.LoadingDialogHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** The shared dialogs and pickers open with their layouts and hand the choice back. */
@RunWith(RobolectricTestRunner.class)
public class SharedDialogsTest {

    private FragmentActivity activity;
    /**
     * Collects what the callbacks report, in order. A new test instance gives each test an empty
     * list.
     */
    private final List<Object> picked = new ArrayList<>();

    @Before
    public void setUp() {
        // A bare FragmentActivity is enough as a host, since the dialogs need only a context and a
        // window.
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void alertDialogShowsTextAndReportsThePositiveButtonBeforeClosing() {
        // The positive listener records which. The negative label is given with a null listener,
        // so only a tap on ok can add to picked.
        Dialog dialog = LoadingDialogHelper.createAlertDialog(activity, "删除宝宝", "确定要删除吗？",
                "删除", (d, which) -> picked.add(which), "取消", null);
        dialog.show();
        idle();
        assertEquals("删除宝宝", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        assertEquals("确定要删除吗？", ((TextView) dialog.findViewById(R.id.message)).getText().toString());
        // Cancel is shown because a negative label was given, and neutral stays hidden because
        // none was.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.cancel).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.neutral).getVisibility());

        dialog.findViewById(R.id.ok).performClick();
        idle();
        // DialogInterface.BUTTON_POSITIVE is -1, recorded by the callback, and the dialog is
        // closed after the same click.
        assertEquals(DialogInterface.BUTTON_POSITIVE, picked.get(0));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void singleChoiceListChecksTheCurrentItemAndReportsTheTappedRow() {
        Dialog dialog = LoadingDialogHelper.createSingleChoiceDialog(activity, "血型",
                new String[]{"A型", "B型", "O型"}, 1, (d, which) -> picked.add(which));
        dialog.show();
        idle();
        ListView list = (ListView) dialog.findViewById(R.id.list);
        // ListView creates its row views only during layout, so it is measured and laid out by
        // hand. A 500×1000 area leaves room for all three rows.
        list.measure(0, 0);
        list.layout(0, 0, 500, 1000);
        View row = list.getChildAt(1);
        assertEquals("B型", ((TextView) row.findViewById(android.R.id.text1)).getText().toString());
        // Row 1 matches the checkedItem of 1 passed above, so its radio button starts checked.
        assertTrue(((RadioButton) row.findViewById(android.R.id.button1)).isChecked());
        // The button bar is hidden, so a tap on a row is the only way to choose.
        assertEquals(View.GONE, dialog.findViewById(R.id.buttons).getVisibility());

        list.getChildAt(2).performClick();
        // The row position, 2, is reported, and the dialog closes without any ok press.
        assertEquals(2, picked.get(0));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void loadingDialogShowsItsMessageUntilDismissed() {
        LoadingDialogHelper helper = new LoadingDialogHelper(activity);
        helper.showDefaultLoading();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof LoadingDialog);
        assertTrue(dialog.isShowing());
        // The default message comes from the string resource message_loading.
        assertEquals(activity.getString(R.string.message_loading),
                ((TextView) dialog.findViewById(R.id.textView)).getText().toString());
        helper.dismissLoading();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void reusedLoadingDialogShowsTheNewMessage() {
        LoadingDialogHelper helper = new LoadingDialogHelper(activity);
        helper.showLoading("正在清除缓存…");
        idle();
        // The helper shows a second message while a loading dialog is already up. The latest
        // dialog must be showing and carry the newer text.
        helper.showLoading("正在检查更新…");
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("正在检查更新…", ((TextView) dialog.findViewById(R.id.textView)).getText().toString());
    }

    @Test
    public void moreMenuReportsTheTappedItem() {
        ActionBarMoreDialog dialog = new ActionBarMoreDialog(activity);
        dialog.setItems(new MenuItem(1, "编辑"), new MenuItem(2, "删除"));
        dialog.setOnMenuItemClickListener(new MenuItemClickCallback() {
            @Override
            public void onItemClick(MenuItem item, int index) {
                picked.add(item.getTitle());
            }
        });
        dialog.show();
        idle();
        ListView list = (ListView) dialog.findViewById(android.R.id.list);
        assertEquals(2, list.getAdapter().getCount());
        // Position 1 selects the second item and 2 is passed as the row id. The callback reports
        // that item's title and the menu closes.
        list.performItemClick(null, 1, 2);
        assertEquals("删除", picked.get(0));
        assertFalse(dialog.isShowing());
    }
}
