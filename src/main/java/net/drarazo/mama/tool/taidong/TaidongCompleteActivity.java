/*
 * Shows a dialog with the total and valid counts passed in by intent; the dialog is made
 * non-cancelable, and its one positive button goes to CompleteDismissListener.
 */
package net.drarazo.mama.tool.taidong;

import android.os.Bundle;

import net.drarazo.mama.R;
import net.drarazo.mama.ui.activity.BaseActivity;
import net.drarazo.mama.ui.dialog.ChoiceDialog;

public class TaidongCompleteActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Either count defaults to 0 when its extra is absent, so the dialog then reads zero.
        int num = getIntent().getIntExtra("extra_num", 0);
        int validNum = getIntent().getIntExtra("extra_valid_num", 0);
        ChoiceDialog choiceDialog = new ChoiceDialog(this);
        choiceDialog.setTitle(getString(R.string.taidong_stat));
        choiceDialog.setItems(new String[] { getString(R.string.taidong_total_num, num),
                getString(R.string.taidong_valid_num, validNum) }, null);
        choiceDialog.setCancelable(false);
        choiceDialog.setPositiveButton(R.string.knownsure, new CompleteDismissListener(this));
        choiceDialog.show();
    }

}
