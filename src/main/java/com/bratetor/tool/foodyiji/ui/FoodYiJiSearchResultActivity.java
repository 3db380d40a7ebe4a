/*
 * Shows search results for a query. start stores the query under both the title key and the data
 * key, onCreate uses it as the screen title, and initViews hosts the result fragment, which reads
 * the data key as its search text.
 */
package com.bratetor.tool.foodyiji.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.bratetor.mama.common.ui.activity.BaseSinglePaneActivity;

public class FoodYiJiSearchResultActivity extends BaseSinglePaneActivity {

    public static void start(Context context, String title) {
        Intent resultIntent = new Intent(context, FoodYiJiSearchResultActivity.class);
        resultIntent.putExtra("extra_title", title);
        resultIntent.putExtra("extra_data", title);
        context.startActivity(resultIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getTitleBar().setTitle(getIntent().getStringExtra("extra_title"));
    }

    @Override
    protected Fragment initViews() {
        return new FoodYiJiSearchResultFragment();
    }
}
