package android.feiben.template.fragment;

import android.view.View;

/**
 * Hooks of a TemplateFragment: view setup, and the loaded item (null for lists) before and after
 * the content is shown.
 */
public interface TemplatePresenter {

    void onInitViews(TemplateFragment fragment, View rootView);

    void onBeforeDataShown(TemplateFragment fragment, Object item);

    void onAfterDataShown(TemplateFragment fragment, Object item);
}
