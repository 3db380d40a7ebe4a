/*
 * Opens the cookbook section list. start launches this activity with no extras, onCreate sets the
 * title to the food_section string, and createFragment returns a CookbookSectionFragment that
 * needs no arguments.
 */
package net.drarazo.mama.food.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.bratetor.mama.common.ui.activity.BaseSinglePaneActivity;

import net.drarazo.mama.R;

public class CookbookSectionActivity extends BaseSinglePaneActivity {

	public static void start(Context context) {
		context.startActivity(new Intent(context, CookbookSectionActivity.class));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getTitleBar().setBackButtonClickListener((View.OnClickListener) null);
		getTitleBar().setTitle(R.string.food_section);
	}

	@Override
	protected Fragment createFragment() {
		return new CookbookSectionFragment();
	}

}
