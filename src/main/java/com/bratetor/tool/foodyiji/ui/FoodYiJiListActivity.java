/*
 * Lists the foods in one category. start puts the category title and id into the launch intent,
 * onCreate takes the screen title from that intent, and initViews hosts a FoodYiJiListFragment.
 */
package com.bratetor.tool.foodyiji.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.bratetor.mama.common.ui.activity.BaseSinglePaneActivity;

public class FoodYiJiListActivity extends BaseSinglePaneActivity {

    /**
     * start stores the category id under this key, and FoodYiJiListFragment reads its argument by
     * the same key.
     */
    public static final String EXTRA_CATEGORY_ID = "extra_category_id";

    public static void start(Context context, String categoryTitle, int categoryId) {
        Intent listIntent = new Intent(context, FoodYiJiListActivity.class);
        listIntent.putExtra("extra_title", categoryTitle);
        listIntent.putExtra(EXTRA_CATEGORY_ID, categoryId);
        context.startActivity(listIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getTitleBar().setTitle(getIntent().getStringExtra("extra_title"));
    }

    @Override
    protected Fragment initViews() {
        return new FoodYiJiListFragment();
    }
}
