/*
 * Wraps another RecyclerView adapter and adds rows around its items, in this order: an optional
 * header row, an empty row and an error row that are always counted, the wrapped items, an
 * optional load-more row and an optional footer row. getItemViewType and onBindViewHolder map
 * positions by subtracting getHeaderCount. The wrapped adapter's view types are shifted by
 * TYPE_OFFSET, so wrapped types from zero upward stay above the five reserved types starting at
 * Integer.MIN_VALUE. The views, lists and EasyRecyclerView must be set through the setters before
 * layout, because counting, typing and holder creation read them.
 */
package com.bratetor.android.easyrecyclerview.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bratetor.android.easyrecyclerview.EasyRecyclerView;
import com.bratetor.android.easyrecyclerview.view.EasyEmptyViewWrapper;
import com.bratetor.android.easyrecyclerview.view.EasyErrorViewWrapper;
import com.bratetor.android.easyrecyclerview.view.EasyMoreProgressViewWrapper;

import java.util.List;

public final class HeaderFooterAdapter extends RecyclerView.Adapter {

    public static final int TYPE_HEADER = Integer.MIN_VALUE;

    public static final int TYPE_EMPTY = TYPE_HEADER + 1;
    public static final int TYPE_ERROR = TYPE_HEADER + 2;

    public static final int TYPE_FOOTER = TYPE_HEADER + 3;
    public static final int TYPE_LOAD_MORE = TYPE_HEADER + 4;

    // view types of the wrapped adapter are shifted by this offset
    public static final int TYPE_OFFSET = TYPE_HEADER + 5;

    private Context context;

    /**
     * Set once at construction. The lifecycle callbacks below forward only holders whose type is
     * at least TYPE_OFFSET, which are the ones this adapter created.
     */
    private final RecyclerView.Adapter wrappedAdapter;

    /**
     * Both lists are read on every count and type lookup, so each must be set, even if empty,
     * before the adapter is used.
     */
    private List<View> headerViews;
    private List<View> footerViews;

    private boolean loadMoreEnabled = true;

    private EasyEmptyViewWrapper emptyView;
    private EasyErrorViewWrapper errorView;
    private EasyMoreProgressViewWrapper loadMoreView;

    /**
     * Package-visible so LoadMoreClickListener can reach the load-more listener; the holder
     * constructors also read its layout manager.
     */
    EasyRecyclerView recyclerView;

    public HeaderFooterAdapter(Context context, RecyclerView.Adapter wrappedAdapter) {
        this.context = context;
        this.wrappedAdapter = wrappedAdapter;
    }

    public void setRecyclerView(EasyRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public void setHeaderViews(List<View> headerViews) {
        this.headerViews = headerViews;
    }

    public void setFooterViews(List<View> footerViews) {
        this.footerViews = footerViews;
    }

    public void setEmptyView(EasyEmptyViewWrapper emptyView) {
        this.emptyView = emptyView;
    }

    public void setErrorView(EasyErrorViewWrapper errorView) {
        this.errorView = errorView;
    }


    /**
     * Stores the flag even when the view is null. A non-null view gets its enabled state and a
     * retry click listener, and it keeps that listener through later setLoadMoreEnabled calls.
     */
    public void setLoadMoreView(EasyMoreProgressViewWrapper loadMoreView, boolean loadMoreEnabled) {
        this.loadMoreEnabled = loadMoreEnabled;
        this.loadMoreView = loadMoreView;
        if (loadMoreView != null) {
            this.loadMoreView.setEnabled(loadMoreEnabled);
            this.loadMoreView.setOnClickListener(new LoadMoreClickListener(this, loadMoreView));
        }
    }

    public void setLoadMoreEnabled(boolean loadMoreEnabled) {
        this.loadMoreEnabled = loadMoreEnabled;
        if (loadMoreView != null) {
            this.loadMoreView.setEnabled(loadMoreEnabled);
        }
    }

    public RecyclerView.Adapter getWrappedAdapter() {
        return wrappedAdapter;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder = null;

        // Header and footer rows each get a fresh vertical LinearLayout, which onBindViewHolder
        // fills.
        if (viewType == TYPE_HEADER) {
            LinearLayout container = new LinearLayout(context);
            container.setOrientation(LinearLayout.VERTICAL);
            holder = new HeaderViewHolder(container, recyclerView);
            applyFullSpan(holder);
        } else if (viewType == TYPE_FOOTER) {
            LinearLayout container = new LinearLayout(context);
            container.setOrientation(LinearLayout.VERTICAL);
            holder = new FooterViewHolder(container, recyclerView);
            applyFullSpan(holder);
        } else if (viewType == TYPE_ERROR) {
            // The error, empty and load-more types each wrap the single View set through the
            // setters.
            holder = new WrappedViewHolder(errorView, recyclerView);
            applyFullSpan(holder);
        } else if (viewType == TYPE_EMPTY) {
            holder = new WrappedViewHolder(emptyView, recyclerView);
            applyFullSpan(holder);
        } else if (viewType == TYPE_LOAD_MORE) {
            holder = new WrappedViewHolder(loadMoreView, recyclerView);
            applyFullSpan(holder);
        } else {
            // Undoes the shift from getItemViewType: a wrapped type 2 arrives as MIN_VALUE + 7 and
            // is passed on as 2.
            holder = this.wrappedAdapter.onCreateViewHolder(parent, viewType - TYPE_OFFSET);
        }

        return holder;

    }

    /**
     * In a staggered grid, reserved rows must span all columns. The holder constructors set plain
     * RecyclerView params, not the staggered subclass, so those params are replaced with full-span
     * match-parent, wrap-content params. With any other manager nothing changes.
     */
    private void applyFullSpan(RecyclerView.ViewHolder holder) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getRecyclerLayoutManager();
        if (layoutManager != null && layoutManager instanceof StaggeredGridLayoutManager) {
            ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
            if (layoutParams != null && layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) layoutParams).setFullSpan(true);
            } else {
                layoutParams = new StaggeredGridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                ((StaggeredGridLayoutManager.LayoutParams)layoutParams).setFullSpan(true);
                holder.itemView.setLayoutParams(layoutParams);
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // removeAllViews runs first, so rebinding a holder does not add the header views a second
        // time.
        if (holder.getItemViewType() == TYPE_HEADER) {

            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;

            headerViewHolder.container.removeAllViews();
            // A View can have only one parent, and addView fails on a child that still has one, so
            // each view is detached before it is added.
            for (View header : headerViews) {
                // remove parent view from old container;
                if (header.getParent() != null)
                    ((ViewGroup) header.getParent()).removeView(header);
                headerViewHolder.container.addView(header);
            }
        } else if (holder.getItemViewType() == TYPE_FOOTER) {
            FooterViewHolder footerViewHolder = (FooterViewHolder) holder;

            footerViewHolder.container.removeAllViews();
            for (View footer : footerViews) {
                // remove parent view from old container;
                if (footer.getParent() != null)
                    ((ViewGroup) footer.getParent()).removeView(footer);
                footerViewHolder.container.addView(footer);
            }
        } else if (holder.getItemViewType() == TYPE_ERROR) {

        } else if (holder.getItemViewType() == TYPE_EMPTY) {

        } else if (holder.getItemViewType() == TYPE_LOAD_MORE) {

        } else {
            // Reserved rows have nothing to bind. A wrapped row is shifted back by getHeaderCount:
            // with a header row, position 5 becomes wrapped position 2.
            this.wrappedAdapter.onBindViewHolder(holder, position - getHeaderCount());
        }
    }

    @Override
    public int getItemCount() {
        // The empty and error rows are always counted. Header and footer add one row each when
        // their list is non-empty, however many views it holds, and load-more adds one row when
        // its view is set.
        int count = (wrappedAdapter.getItemCount() + 1) + 1; // empty view and error view
        if (hasHeaderViews())
            count++;
        if (hasFooterViews())
            count++;
        if (loadMoreView != null)
            count++;

        return count;
    }

    public int getWrappedItemCount() {
        return this.wrappedAdapter == null ? 0 : this.wrappedAdapter.getItemCount();
    }

    /**
     * Example with header, footer, load-more and 3 wrapped items, for a count of 8: 0 header, 1
     * empty, 2 error, 3 to 5 wrapped items 0 to 2, 6 load-more, 7 footer. Without a header row,
     * empty and error sit at 0 and 1.
     */
    @Override
    public int getItemViewType(int position) {

        int type = TYPE_FOOTER;

        boolean hasHeaderViews = hasHeaderViews();
        if (position == 0 && hasHeaderViews) {
            type = TYPE_HEADER;
        } else {

            if (position == (hasHeaderViews ? 1 : 0)) {
                type = TYPE_EMPTY;
            } else if (position == (hasHeaderViews ? 2 : 1)) {
                type = TYPE_ERROR;
            } else {
                boolean hasFooterViews = hasFooterViews();
                if (loadMoreView != null) {
                    // Load-more sits just before the footer row, or last when there is no footer.
                    if (position == (getItemCount() - (hasFooterViews ? 2 : 1))) {
                        type = TYPE_LOAD_MORE;
                    } else if (position == (getItemCount() - 1) && hasFooterViews) {
                        type = TYPE_FOOTER;
                    } else {
                        type = wrappedAdapter.getItemViewType(position - getHeaderCount()) + TYPE_OFFSET;
                    }
                } else {
                    if (position == (getItemCount() - 1) && hasFooterViews) {
                        type = TYPE_FOOTER;
                    } else {
                        type = wrappedAdapter.getItemViewType(position - getHeaderCount()) + TYPE_OFFSET;
                    }
                }

            }
        }

        return type;
    }

    /**
     * Rows before the first wrapped item: the empty and error rows plus the header row if there is
     * one, so 3 or 2.
     */
    public int getHeaderCount() {
        return (hasHeaderViews() ? 1 : 0) + 2;
    }

    private boolean hasHeaderViews() {
        return headerViews.size() > 0;
    }

    private boolean hasFooterViews() {
        return footerViews.size() > 0;
    }

    public void notifyAllDataSetChanged() {
        if (wrappedAdapter != null) wrappedAdapter.notifyDataSetChanged();
        notifyDataSetChanged();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Passes on the attach and detach events the wrapped adapter would get if it were set on
        // the RecyclerView directly.
        if (wrappedAdapter != null) wrappedAdapter.onAttachedToRecyclerView(recyclerView);
        super.onAttachedToRecyclerView(recyclerView);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        if (wrappedAdapter != null) wrappedAdapter.onDetachedFromRecyclerView(recyclerView);
        super.onDetachedFromRecyclerView(recyclerView);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        // Only holders with a shifted type came from the wrapped adapter, so only those are passed
        // to it.
        if (wrappedAdapter != null && holder != null && holder.getItemViewType() >= TYPE_OFFSET)
            wrappedAdapter.onViewRecycled(holder);
        super.onViewRecycled(holder);
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean onFailedToRecycleView(RecyclerView.ViewHolder holder) {
        // The wrapped adapter decides for its own holders; reserved rows get the default answer.
        return wrappedAdapter != null && holder != null && holder.getItemViewType() >= TYPE_OFFSET ?
                wrappedAdapter.onFailedToRecycleView(holder) :
                super.onFailedToRecycleView(holder);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        if (wrappedAdapter != null && holder != null && holder.getItemViewType() >= TYPE_OFFSET)
            wrappedAdapter.onViewAttachedToWindow(holder);
        super.onViewAttachedToWindow(holder);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        if (wrappedAdapter != null && holder != null && holder.getItemViewType() >= TYPE_OFFSET)
            wrappedAdapter.onViewDetachedFromWindow(holder);
        super.onViewDetachedFromWindow(holder);
    }
}
