/*
 * Shows a dialog with the total and valid counts taken from the launching intent, and closes
 * itself through FinishOnClickListener when OK is pressed.
 */
package com.bratetor.tool.taidong;

import android.os.Bundle;

import com.bratetor.helper.LoadingDialogHelper;
import com.bratetor.mama.common.ui.activity.BaseActivity;

/**
 * 胎动计算完成提示
 */
public class TaidongCompleteActivity extends BaseActivity {

    /**
     * Keys of the int extras read in onCreate: EXTRA_NUM carries the total count, EXTRA_VALID_NUM
     * the valid count.
     */
    public static final String EXTRA_NUM = "extra_num";
    public static final String EXTRA_VALID_NUM = "extra_valid_num";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Missing extras fall back to 0, so the dialog still appears and simply shows zero for
        // that line.
        int num = getIntent().getIntExtra(EXTRA_NUM, 0);
        int validNum = getIntent().getIntExtra(EXTRA_VALID_NUM, 0);

        // 结果提示框
        String[] items = new String[]{
                getString(R.string.tool_taidong_result_format, num),
                getString(R.string.tool_taidong_result_valid_format, validNum)
        };

        LoadingDialogHelper.createListDialogWithButtons(this,
                getString(R.string.tool_taidong_widget_result_dialog_title),
                items,
                null,
                getString(R.string.common_ok),
                new FinishOnClickListener(this),
                null, null).show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tool_taidong_complete;
    }

}
