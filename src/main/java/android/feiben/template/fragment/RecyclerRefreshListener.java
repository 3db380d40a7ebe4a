/*
 * Forwards each pull-to-refresh callback to the owning TemplateRecyclerFragment as loadData(true);
 * it keeps no state besides that fragment reference.
 */
package android.feiben.template.fragment;

import android.feiben.view.OnRefreshListener;

/**
 * A pull-to-refresh loads the first page again.
 */
class RecyclerRefreshListener implements OnRefreshListener {

    final TemplateRecyclerFragment fragment;

    RecyclerRefreshListener(TemplateRecyclerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.loadData(true);
    }
}
