/*
 * Shows the growth chart screen to logged-in users and sends everyone else to login. Tapping the
 * title lets the user pick a baby through BabyGrowthBabyClickListener, and a more button opens a
 * menu through BabyGrowthMoreClickListener. updateBabies receives the baby list and the current
 * choice. It stores them in package-visible fields that those listeners and
 * BabyGrowthSelectCallback read and replace.
 */
package com.bratetor.yuer.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.bratetor.R;
import com.bratetor.android.device.StringResources;
import com.bratetor.mama.common.account.UserAccount;
import com.bratetor.mama.common.ui.activity.BaseSinglePaneActivity;
import com.bratetor.mama.common.ui.view.actionbar.FBActionBarImageButton;
import com.bratetor.ui.activity.LoginActivity;
import com.bratetor.yuer.model.Baby;
import com.bratetor.yuer.ui.fragment.GrowthFragment;
import com.misalia.android.linkrouter.annotation.Link;

import java.util.List;

@Link("abmm://babygrowth")
public class BabyGrowthActivity extends BaseSinglePaneActivity {

    /**
     * Kept so the select callback can hand a newly chosen baby to the fragment; null until
     * initViews runs.
     */
    GrowthFragment growthFragment;
    /**
     * Package-visible so the click listener and select callback in this package can read and
     * replace these; babies stays null until updateBabies runs.
     */
    List<Baby> babies;
    Baby selectedBaby;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A logged-out user gets the login screen, and this activity finishes without building the
        // title click handler or the more button.
        if (!UserAccount.getInstance(this).isLoggedIn()) {
            LoginActivity.launch(this);
            finish();
        } else {
            getFBActionBar().setTitle(R.string.title_baby_growth);
            getFBActionBar().getTitleView().setOnClickListener(new BabyGrowthBabyClickListener(this));

            FBActionBarImageButton moreButton = new FBActionBarImageButton(this);
            moreButton.setImageResource(R.drawable.ic_more_vert_white_24px);
            moreButton.setOnClickListener(new BabyGrowthMoreClickListener(this));
            getFBActionBar().setCustomView(moreButton);
        }
    }

    @Override
    protected Fragment initViews() {
        growthFragment = new GrowthFragment();
        return growthFragment;
    }

    public void updateBabies(List<Baby> babies, Baby selectedBaby) {
        this.selectedBaby = selectedBaby;
        this.babies = babies;

        // A null or empty list restores the generic title; otherwise the title shows the selected
        // baby's name. For example, two babies set the title_baby_back background, while one baby
        // removes any background.
        if (this.babies != null && this.babies.size() > 0) {

            updateLock();

            if (this.babies.size() > 1) {
                getFBActionBar().getTitleView().setBackgroundResource(R.drawable.title_baby_back);
            } else {
                getFBActionBar().getTitleView().setBackgroundDrawable(null);
            }
        } else {
            getFBActionBar().setTitle(R.string.title_baby_growth);
        }
    }

    /**
     * Formats title_baby_name with the selected baby's name. selectedBaby must be non-null here;
     * it is set by updateBabies when the list has entries, or assigned by the select callback just
     * before this call.
     */
    final void updateLock() {
        getFBActionBar().setTitle(StringResources.getFormattedString(this, R.string.title_baby_name, new Object[]{selectedBaby.babyName}));
    }

}
