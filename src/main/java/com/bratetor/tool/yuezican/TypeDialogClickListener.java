/*
 * On a click, shows a single-choice dialog offering the two type options with an OK button. The
 * choice goes to a TypeSelectListener, which reaches the activity through this listener's activity
 * field.
 */
package com.bratetor.tool.yuezican;

import android.view.View;

import com.bratetor.android.device.StringResources;
import com.bratetor.helper.LoadingDialogHelper;

class TypeDialogClickListener implements View.OnClickListener {
    final YuezicanActivity activity;

    TypeDialogClickListener(YuezicanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Item 1 is preselected only when activity.type is 1; any other type value preselects item
        // 0.
        LoadingDialogHelper.createSingleChoiceDialogWithButtons(view.getContext(),
                StringResources.getString4(view.getContext(), R.string.yuezican_type_select_title),
                new String[]{
                        StringResources.getString4(view.getContext(), R.string.option_mama_default_name),
                        StringResources.getString4(view.getContext(), R.string.option_baby_default_name)
                },
                activity.type != 1 ? 0 : 1,
                new TypeSelectListener(this),
                null,
                null,
                StringResources.getString(R.string.app_ok),
                null).show();

    }
}
