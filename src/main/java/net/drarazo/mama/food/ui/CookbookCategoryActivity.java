package net.drarazo.mama.food.ui;

import com.bratetor.mama.common.R;
import com.bratetor.mama.common.ui.activity.BaseActivity;

/**
 * Adds nothing to BaseActivity but its layout, the bare title-bar page; all behaviour is inherited.
 */
public class CookbookCategoryActivity extends BaseActivity {

	@Override
	protected int getLayoutId() {
		return R.layout.activity_singlepane_empty;
	}
}
