package android.feiben.view;

import android.view.View;

/**
 * The back-to-top button: jumps the list to its first item.
 */
class BackTopClickListener implements View.OnClickListener {

    final FBRecyclerView recyclerView;

    BackTopClickListener(FBRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void onClick(View view) {
        if (recyclerView.recyclerView != null) {
            recyclerView.recyclerView.scrollToPosition(0);
        }
    }
}
