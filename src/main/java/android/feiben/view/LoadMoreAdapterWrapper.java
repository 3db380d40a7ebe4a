/*
 * Wraps another RecyclerView adapter and adds rows after its items. First comes each view given to
 * addFooterView, in the order added, and then one load-more row when a footer is set. Positions
 * below the wrapped count go straight to the wrapped adapter. Later positions map to footer rows
 * through reserved negative view types and are bound by moving the footer view into a FooterHolder
 * frame. Any change the wrapped adapter reports, and any footer change, triggers a full
 * notifyDataSetChanged on the wrapper. The FBRecyclerView given to setRecyclerView is handed on to
 * the footer, whether the footer is set before or after it.
 */
package android.feiben.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps a list adapter and appends footer rows: the views given to addFooterView, then the
 * load-more footer if one is set. Changes of the wrapped adapter are passed on.
 */
public class LoadMoreAdapterWrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View types of the footer rows; far below the types a wrapped adapter uses.
     */
    private static final int TYPE_LOAD_MORE = Integer.MIN_VALUE;
    /**
     * Footer view types run TYPE_FOOTER_BASE, +1, +2 and so on, one per added view, just above
     * TYPE_LOAD_MORE. Types of the wrapped adapter must stay outside this range, because
     * onCreateViewHolder checks the footer range first.
     */
    private static final int TYPE_FOOTER_BASE = Integer.MIN_VALUE + 1;

    private final RecyclerView.Adapter adapter;
    /**
     * Null means no load-more row, and getItemCount then adds 0 for it.
     */
    private LoadMoreFooter footer;
    /**
     * Kept so that a footer set later can be given this list view as well.
     */
    private FBRecyclerView recyclerView;
    private final List<View> footerViews = new ArrayList<View>();

    public LoadMoreAdapterWrapper(Context context, RecyclerView.Adapter adapter) {
        this.adapter = adapter;
        // Registering here makes every later change of the wrapped adapter refresh the wrapper.
        // The Context argument is not used.
        adapter.registerAdapterDataObserver(new WrappedDataObserver(this));
    }

    /**
     * The load-more footer, or null when none is set.
     */
    public LoadMoreFooter getFooter() {
        return footer;
    }

    public void setLoadMoreView(LoadMoreFooter footer) {
        this.footer = footer;
        if (footer != null) {
            // The footer reads hasMore from this list view. If setRecyclerView has not been called
            // yet, null is passed here, and the later setRecyclerView call hands over the real
            // one.
            footer.setRecyclerView(recyclerView);
        }
        // Adding or removing the footer row changes the count by one, so all positions are redone.
        notifyDataSetChanged();
    }

    public void setRecyclerView(FBRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        if (footer != null) {
            footer.setRecyclerView(recyclerView);
        }
    }

    public void addFooterView(View view) {
        footerViews.add(view);
        // Adding the same view twice gives two rows for one view. Binding moves the view into
        // whichever of those rows was bound last.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Example: 10 wrapped items, 2 footer views and a footer give 13 rows.
        return adapter.getItemCount() + footerViews.size() + (footer != null ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        int count = adapter.getItemCount();
        if (position < count) {
            return adapter.getItemViewType(position);
        }
        if (position < count + footerViews.size()) {
            // Example: with a wrapped count of 10, position 11 is the second footer view and gets
            // TYPE_FOOTER_BASE + 1.
            return TYPE_FOOTER_BASE + position - count;
        }
        // This line is reached only when footer is non-null, because getItemCount counts the last
        // row only then.
        return TYPE_LOAD_MORE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Added-view types and the load-more type all get a bare frame. Which view fills the frame
        // is decided at bind time from the position, not from the type.
        if (viewType == TYPE_LOAD_MORE || (viewType >= TYPE_FOOTER_BASE && viewType < TYPE_FOOTER_BASE + footerViews.size())) {
            return new FooterHolder(new FrameLayout(parent.getContext()));
        }
        return adapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FooterHolder) {
            // index counts from the first footer row. Below footerViews.size() it picks an added
            // view; otherwise the row is the load-more footer. Example: with 10 items and 2 views,
            // position 12 gives index 2, which is the footer.
            int index = position - adapter.getItemCount();
            ((FooterHolder) holder).show(index < footerViews.size() ? footerViews.get(index) : footer);
        } else {
            // Positions here are below the wrapped count and match the wrapped adapter's own
            // positions unchanged, because every footer row comes after them.
            adapter.onBindViewHolder(holder, position);
        }
    }

    /**
     * A footer row: a full-width frame the footer view is moved into when the row is bound, so a
     * footer view never has two parents.
     */
    static class FooterHolder extends RecyclerView.ViewHolder {

        FooterHolder(FrameLayout container) {
            super(container);
            // The frame spans the list's full width, and its height follows the footer view inside
            // it.
            container.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        void show(View view) {
            FrameLayout container = (FrameLayout) itemView;
            // Binding the same view into the frame that already holds it does nothing, so no
            // remove and add happens.
            if (view.getParent() != container) {
                // A view can have only one parent, so it is first detached from wherever it is,
                // such as another footer frame that showed it earlier.
                if (view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                // Clears whatever footer view this frame held before it was reused for another
                // row.
                container.removeAllViews();
                container.addView(view);
            }
        }
    }

    /**
     * Any change of the wrapped adapter redraws the whole wrapper.
     */
    static class WrappedDataObserver extends RecyclerView.AdapterDataObserver {

        final LoadMoreAdapterWrapper wrapper;

        WrappedDataObserver(LoadMoreAdapterWrapper wrapper) {
            this.wrapper = wrapper;
        }

        @Override
        public void onChanged() {
            // Every kind of change, ranged or not, becomes a full refresh. This way the footer
            // positions, which shift with the wrapped count, are recomputed along with everything
            // else.
            wrapper.notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            wrapper.notifyDataSetChanged();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            wrapper.notifyDataSetChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            wrapper.notifyDataSetChanged();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            wrapper.notifyDataSetChanged();
        }
    }
}
