/*
 * Uses only the after-shown hook of the template presenter. It reads the title extra from the
 * activity's intent and the row count from the fragment's recycler list, then sets the combined
 * text as the activity title.
 */
package com.bratetor.huaiyun.ui.activity;

import android.feiben.template.fragment.TemplateFragment;
import android.feiben.template.fragment.TemplatePresenter;
import android.feiben.template.fragment.TemplateRecyclerFragment;
import android.view.View;

/**
 * Once the goods are shown, the title tells how many there are, e.g. "叶酸（4件）".
 */
class NecessaryDetailListener implements TemplatePresenter {

    final NecessaryDetailActivity activity;

    NecessaryDetailListener(NecessaryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInitViews(TemplateFragment fragment, View rootView) {
    }

    @Override
    public void onBeforeDataShown(TemplateFragment fragment, Object item) {
    }

    @Override
    public void onAfterDataShown(TemplateFragment fragment, Object item) {
        String title = activity.getIntent().getStringExtra("extra_title");
        // Assumes the fragment is a TemplateRecyclerFragment. The count is the size of the list
        // held when this runs.
        int count = ((TemplateRecyclerFragment) fragment).getRecyclerModel().getList().size();
        // A missing title extra still gives a count, for example "（4件）".
        activity.updateTitle((title == null ? "" : title) + "（" + count + "件）");
    }
}
