/*
 * Shows one cookbook in a single-pane screen. onCreate sets the title from the "extra_title"
 * extra, adds a share view to the title bar and prepares a ShareHelper with ShareUtils' default
 * options. createFragment passes the intent extras on as the fragment's arguments.
 */
package net.drarazo.mama.food.ui;

import android.feiben.share.helper.ShareHelper;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import net.drarazo.mama.R;
import net.drarazo.mama.ui.activity.BaseSinglePaneActivity;
import net.drarazo.mama.util.ShareUtils;

public class CookbookDetailActivity extends BaseSinglePaneActivity {

	CookbookDetailFragment fragment;
	
	ShareHelper share;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		getTitleBar().setTitle(getIntent().getStringExtra("extra_title"));
        getTitleBar().setOnBackClickListener((View.OnClickListener) null);
        getTitleBar().setOnRightClickListener(new ShareMenuListener(this));
        View rightView = getLayoutInflater().inflate(R.layout.titlebar_share_view, null);
        getTitleBar().setRightView(rightView);
        // Both the title bar's right click and the menu_share button inside the right view get
        // share listeners built with this activity.
        rightView.findViewById(R.id.menu_share).setOnClickListener(new ShareClickListener(this));
		
		share = new ShareHelper(this);
		share.setOptions(ShareUtils.getDefaultOptions());

	}

	@Override
	protected Fragment createFragment() {
		fragment = new CookbookDetailFragment();
		fragment.setArguments(intentToBundle(getIntent()));
		return fragment;
	}

}
