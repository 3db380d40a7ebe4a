package android.feiben.template.fragment;

import android.view.View;

/**
 * A click on the error view runs the fragment's first load again.
 */
class RetryClickListener implements View.OnClickListener {

    final BaseFragment fragment;

    RetryClickListener(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.showLoading();
        fragment.loadInitialData();
        // Fragments that load in loadData() themselves.
        fragment.loadData();
    }
}
