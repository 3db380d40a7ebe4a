/*
 * Hosts the food YiJi home screen: onCreate sets the food_yiji_home layout, titles it with the
 * food_yiji string and passes a null left-button listener to the title bar.
 */
package net.drarazo.mama.food.ui;

import android.os.Bundle;
import android.view.View;

import net.drarazo.mama.R;
import net.drarazo.mama.ui.activity.BaseMultiPaneActivity;

public class FoodYiJiHomeActivity extends BaseMultiPaneActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.food_yiji_home);
        getTitleBar().setTitle(getString(R.string.food_yiji));
        getTitleBar().setLeftButtonListener((View.OnClickListener) null);
    }
}
