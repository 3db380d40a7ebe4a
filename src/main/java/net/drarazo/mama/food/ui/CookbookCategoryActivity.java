package net.drarazo.mama.food.ui;

import net.drarazo.mama.ui.activity.BaseActivity;

/**
 * Adds nothing to BaseActivity; all behaviour is inherited.
 */
public class CookbookCategoryActivity extends BaseActivity {
	
}
