/*
 * Opens a single-pane screen for one article, also reachable through the learn/article link.
 * launch packs the article id and title into a bundle and starts this activity. onCreate puts the
 * title extra on the title bar, and createFragment supplies the ArticleFragment that fills the
 * pane.
 */
package com.bratetor.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.bratetor.helper.ActivityLauncher;
import com.bratetor.mama.common.ui.activity.BaseSinglePaneActivity;
import com.bratetor.ui.fragment.ArticleFragment;
import com.misalia.android.linkrouter.annotation.Link;

@Link("abmm://learn/article")
public class ArticleActivity extends BaseSinglePaneActivity {

    public static void launch(Context context, long articleId, String title) {
        final Bundle args = new Bundle();
        args.putLong("extra_id", articleId);
        args.putString("extra_title", title);
        ActivityLauncher.start(context, ArticleActivity.class, args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getTitleBar().setTitle(getIntent().getStringExtra("extra_title"));
    }

    @Override
    protected Fragment createFragment() {
        return new ArticleFragment();
    }
}
