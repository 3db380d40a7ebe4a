/*
 * Hosts GrowthFragment in a single-pane activity and lets the action-bar title name the selected
 * baby. onCreate sets a default title and adds click handlers to the title and to a list button
 * placed in the bar's custom view slot. initViews supplies the fragment. showItems stores the list
 * and current item and retitles the bar, with a drop-down background when there is more than one
 * item.
 */
package com.bratetor.yuer.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.bratetor.R;
import com.bratetor.android.device.StringResources;
import com.bratetor.helper.ActivityLauncher;
import com.bratetor.mama.common.ui.activity.BaseSinglePaneActivity;
import com.bratetor.mama.common.ui.view.actionbar.FBActionBarImageButton;
import com.bratetor.yuer.model.Baby;
import com.bratetor.yuer.ui.fragment.GrowthFragment;

import java.util.List;

public class GrowthActivity extends BaseSinglePaneActivity {

    public static void start(Context context) {
        ActivityLauncher.launch(context, GrowthActivity.class);
    }

    /**
     * Set only by showItems; null until it is first called.
     */
    List<Baby> growthItems;
    Baby selectedItem;

    GrowthFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getFBActionBar().setTitle(R.string.activity_title_yuer_growth);
        getFBActionBar().getTitleView().setOnClickListener(new TitleClickListener(this));

        FBActionBarImageButton button = new FBActionBarImageButton(this);
        button.setImageResource(R.drawable.icon_list);
        button.setOnClickListener(new ButtonClickListener(this));
        getFBActionBar().setCustomView(button);
    }

    @Override
    protected Fragment initViews() {
        fragment = new GrowthFragment();
        return fragment;
    }

    public void showItems(List<Baby> items, Baby current) {
        this.selectedItem = current;
        this.growthItems = items;

        // With no items the default title is restored, and selectedItem is not read.
        if (growthItems != null && growthItems.size() > 0) {
            refreshLockState();

            // the title only acts as a selector when there is more than one item
            if (growthItems.size() > 1) {
                getFBActionBar().getTitleView().setBackgroundResource(R.drawable.triangle_down);
            } else {
                getFBActionBar().getTitleView().setBackgroundDrawable(null);
            }
        } else {
            getFBActionBar().setTitle(R.string.activity_title_yuer_growth);
        }
    }

    /**
     * Reads selectedItem.babyName, so selectedItem must be non-null when this is called.
     */
    final void refreshLockState() {
        getFBActionBar().setTitle(StringResources.getFormattedString(this,
                R.string.activity_title_yuer_growth_format, selectedItem.babyName));
    }

}
