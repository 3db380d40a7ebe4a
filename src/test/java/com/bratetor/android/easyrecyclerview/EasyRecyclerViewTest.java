/*
 * Checks EasyRecyclerView's switching between its progress, content, empty and error states, using
 * a minimal text adapter. It also checks that replacing the adapter keeps the progress view in
 * place. Each state change is followed by idling the main looper, so any posted work has run
 * before the checks.
 */
package com.bratetor.android.easyrecyclerview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EasyRecyclerViewTest {

    /**
     * A bare adapter whose rows are TextViews showing items. Tests fill items directly and call
     * notifyDataSetChanged themselves.
     */
    static class TextAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        final List<String> items = new ArrayList<String>();

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // An empty anonymous subclass, because RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(new TextView(parent.getContext())) { };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(items.get(position));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    @Test
    public void emptyListShowsEmptyRowAndRetryReachesListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        EasyRecyclerView view = new EasyRecyclerView(activity);
        activity.setContentView(view);
        TextAdapter adapter = new TextAdapter();
        view.setAdapter(adapter);
        shadowOf(Looper.getMainLooper()).idle();
        // Right after setAdapter the progress view shows, before any content state has been asked
        // for.
        assertEquals(View.VISIBLE, view.getProgressView().getVisibility());

        // With no items, showing the content must switch to the empty row and hide the progress
        // view.
        view.showContentLayout();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(view.emptyViewWrapper.isShowing());
        assertEquals(View.GONE, view.getProgressView().getVisibility());

        adapter.items.add("孕1周");
        adapter.notifyDataSetChanged();
        // With one item and a fresh showContentLayout, neither the empty row nor the error row may
        // show.
        view.showContentLayout();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(view.emptyViewWrapper.isShowing());
        assertFalse(view.errorViewWrapper.isShowing());

        final int[] retries = {0};
        // The lambda counts retry calls through a one-element array.
        view.setOnErrorRetryListener(() -> retries[0]++);
        view.showErrorLayout();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(view.errorViewWrapper.isShowing());
        ViewGroup errorView = (ViewGroup) view.getErrorView();
        ((Button) errorView.getChildAt(1)).performClick();
        assertEquals(1, retries[0]);
        assertEquals(View.VISIBLE, view.getProgressView().getVisibility());
    }

    @Test
    public void aSecondAdapterReplacesTheFirstWithoutACrash() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        EasyRecyclerView view = new EasyRecyclerView(activity);
        activity.setContentView(view);
        view.setAdapter(new TextAdapter());
        TextAdapter second = new TextAdapter();
        second.items.add("孕2周");
        // The second setAdapter must neither fail nor detach the progress view. The progress view
        // stays a direct child of the list and is hidden once content with one item shows.
        view.setAdapter(second);
        view.showContentLayout();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(view, view.getProgressView().getParent());
        assertEquals(View.GONE, view.getProgressView().getVisibility());
        assertFalse(view.emptyViewWrapper.isShowing());
    }
}
