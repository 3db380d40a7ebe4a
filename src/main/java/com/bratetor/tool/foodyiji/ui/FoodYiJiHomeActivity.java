/*
 * Entry screen of the food feature: start launches it through ActivityLauncher, onCreate sets the
 * title from a string resource, and the layout resource supplies the screen's content.
 */
package com.bratetor.tool.foodyiji.ui;

import android.content.Context;
import android.os.Bundle;

import com.bratetor.helper.ActivityLauncher;
import com.bratetor.mama.R;
import com.bratetor.mama.common.ui.activity.BaseMultiPaneActivity;

public class FoodYiJiHomeActivity extends BaseMultiPaneActivity {

    public static void start(Context context) {
        ActivityLauncher.launch(context, FoodYiJiHomeActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getTitleBar().setTitle(R.string.foodyiji_app_title);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_food_yiji_home;
    }
}
