package net.drarazo.mama.food.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import net.drarazo.mama.R;
import net.drarazo.mama.ui.activity.BaseSinglePaneActivity;

/**
 * Section list screen. start() passes no extras because the fragment needs no arguments.
 */
public class CookbookSectionActivity extends BaseSinglePaneActivity {

	public static void start(Context context) {
		context.startActivity(new Intent(context, CookbookSectionActivity.class));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getTitleBar().setOnBackClickListener((View.OnClickListener) null);
		getTitleBar().setTitleRes(R.string.food_section);
	}

	@Override
	protected Fragment createFragment() {
		return new CookbookSectionFragment();
	}

}
