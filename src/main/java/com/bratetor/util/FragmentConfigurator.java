/*
 * Hooks into the template fragment setup and acts only once, when the views are created; the two
 * data-shown callbacks do nothing.
 */
package com.bratetor.util;

import android.feiben.template.fragment.TemplateFragment;
import android.feiben.template.fragment.TemplatePresenter;
import android.feiben.template.fragment.TemplateRecyclerFragment;
import android.view.View;

import com.bratetor.R;

/**
 * Gives a list fragment the app's list look: thin divider lines between the rows.
 */
public class FragmentConfigurator implements TemplatePresenter {

    @Override
    public void onInitViews(TemplateFragment fragment, View rootView) {
        // Only recycler fragments get a divider; other fragments pass through unchanged. Colour
        // and thickness come from app resources, the thickness already in pixels.
        if (fragment instanceof TemplateRecyclerFragment) {
            ((TemplateRecyclerFragment) fragment).getRecyclerView().addLinearDivider(
                    fragment.getResources().getColor(R.color.list_divider),
                    fragment.getResources().getDimensionPixelSize(R.dimen.list_line));
        }
    }

    @Override
    public void onBeforeDataShown(TemplateFragment fragment, Object item) {
    }

    @Override
    public void onAfterDataShown(TemplateFragment fragment, Object item) {
    }
}
