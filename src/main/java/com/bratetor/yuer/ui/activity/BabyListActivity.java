/*
 * Builds the baby list screen with an add button in the action bar that leads to BabyAddActivity.
 * It keeps the list fragment current through the default EventBus. Registration happens in
 * onCreate and is undone in onDestroy, so events reach the activity only between those two calls.
 */
package com.bratetor.yuer.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.bratetor.R;
import com.bratetor.helper.ActivityLauncher;
import com.bratetor.mama.common.ui.activity.BaseSinglePaneActivity;
import com.bratetor.mama.common.ui.view.actionbar.FBActionBarTextButton;
import com.bratetor.yuer.holder.BabyItem;
import com.bratetor.yuer.ui.fragment.BabyListFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Lists the user's babies and reloads the list whenever a BabyItem is posted.
 */
public class BabyListActivity extends BaseSinglePaneActivity {

    public static void open(Context context) {
        ActivityLauncher.launch(context, BabyListActivity.class);
    }

    /**
     * Set in initViews; onBabyChangeEvent checks it for null, so an event that arrives before
     * initViews runs is dropped.
     */
    private BabyListFragment listFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getFBActionBar().setTitle(R.string.title_baby_list);

        FBActionBarTextButton addButton = new FBActionBarTextButton(this);
        addButton.setText(R.string.add);
        addButton.setOnClickListener(new BabyListAddClickListener(this));

        getFBActionBar().setCustomView(addButton);

        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops further events from calling refresh on a
        // screen being torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Matched by parameter type: any posted BabyItem triggers a refresh, and the event's contents
     * are not read.
     */
    @Subscribe
    public void onBabyChangeEvent(BabyItem event) {
        if (listFragment != null) {
            listFragment.refresh();
        }
    }

    @Override
    protected Fragment initViews() {
        listFragment = new BabyListFragment();
        return listFragment;
    }

}
