/*
 * Two-page screen for the due date: a calculate page and a direct-input page, shown in a pager
 * under a title strip. The extra_save_to_mainpage flag picks the title bar. With it, the bar gets
 * a save button; without it, the title depends on whether pregnancy info is saved. The same flag
 * decides whether back opens a dialog or closes the screen.
 */
package net.drarazo.mama.huaiyun.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.drarazo.mama.PregnancyInfo;
import net.drarazo.mama.R;
import net.drarazo.mama.ui.activity.BaseActivity;
import net.drarazo.mama.ui.adapter.TaidongPagerAdapter;
import net.drarazo.mama.ui.helper.CalendarProvider;
import net.drarazo.mama.ui.view.PagerTitle;
import net.drarazo.mama.ui.view.PagerTitleStrip;

public class SetYuchanqiActivity extends BaseActivity {

	private ViewPager viewPager;
	private boolean saveToMainPage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_yuchanqi);
		// Read before injectViews, because the title bar setup depends on it.
		this.saveToMainPage = this.getIntent().getBooleanExtra(
				"extra_save_to_mainpage", false);
		this.injectViews();
		this.onSetup();
	}

	@Override
	protected void injectViews() {
		if (this.saveToMainPage) {
			this.getTitleBar().setTitle(getString(R.string.pregnancy_title));
			View view = this.getLayoutInflater().inflate(
					R.layout.titlebar_action_button, null);
			this.getTitleBar().setRightView(view);
			TextView textView = (TextView) view
					.findViewById(R.id.titlebar_text_button);
			textView.setText(R.string.save);
			// The save action is only offered in save-to-main-page mode.
			textView.setOnClickListener(new SaveToMainPageListener(this));
		} else {
			// The choice of title depends on whether any pregnancy info is saved.
			if (PregnancyInfo.load(this).isEmpty())
				this.getTitleBar().setTitle(getString(R.string.pregnancy_title));
			else
				this.getTitleBar()
						.setTitle(getString(R.string.set_pregnancy_title));

			this.getTitleBar().setLeftClickListener((View.OnClickListener) null);
		}

		viewPager = (ViewPager) this.findViewById(R.id.top_image_pager);

		SetYuchanqiActivity$YuchanqiCalculateFragment calculateFragment = new SetYuchanqiActivity$YuchanqiCalculateFragment();
		// Each page gets its own bundle built from the intent, so both read the same save flag.
		calculateFragment.setArguments(this.intentToBundle(this.getIntent()));
		SetYuchanqiActivity$YuchanqiInputFragment inputFragment = new SetYuchanqiActivity$YuchanqiInputFragment();
		inputFragment.setArguments(this.intentToBundle(this.getIntent()));
		final List<Fragment> fragmentList = new ArrayList<Fragment>();
		fragmentList.add(calculateFragment);
		fragmentList.add(inputFragment);

		// Title order must match fragment order for the strip to label pages correctly.
		final List<PagerTitle> titles = new ArrayList<PagerTitle>();
		titles.add(new PagerTitle(getString(R.string.calculate_yuchanqi)));
		titles.add(new PagerTitle(getString(R.string.input_yuchanqi)));
		PagerTitleStrip titleStrip = (PagerTitleStrip) this.findViewById(R.id.image_pager_title);
		titleStrip.setTitles(titles, viewPager);

		viewPager.setAdapter(new TaidongPagerAdapter(this
				.getSupportFragmentManager(), fragmentList));
	}

	@Override
	public void onBackPressed() {
		// In save mode back opens the dialog with no click listener instead of finishing;
		// otherwise the screen finishes at once.
		if (saveToMainPage)
			CalendarProvider.showDialog((Activity) this, (DialogInterface.OnClickListener) null);
		else
			this.finish();
	}

}
