/*
 * Row for one past search keyword. init makes the row full width and attaches
 * SearchHistoryClickListener, which reads item. bindData stores the item, shows its keyword and
 * shows the label view only on the first row.
 */
package com.bratetor.mama.store.ui.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bratetor.android.device.ViewUtils;
import com.bratetor.easy.holder.BaseViewHolder;
import com.bratetor.mama.store.R;
import com.bratetor.mama.store.model.SearchHistory;

public class SearchHistoryViewHolder extends BaseViewHolder<SearchHistory> {

    /**
     * Field initializers run right after the super constructor returns, so findView already has
     * the inflated item layout to search.
     */
    @SuppressWarnings("ConstantConditions")
    private View labelView = findView(R.id.label);

    @SuppressWarnings("ConstantConditions")
    private TextView textView = (TextView) findView(R.id.text);

    SearchHistory item;

    public SearchHistoryViewHolder(Context context) {
        super(context, LayoutInflater.from(context).inflate(R.layout.store_search_history_item, null));
    }

    @Override
    public void init() {
        super.init();

        itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));

        itemView.setOnClickListener(new SearchHistoryClickListener(this));
    }

    @Override
    public void bindData(int position, SearchHistory data) {
        this.item = data;
        textView.setText(data.keyword);

        // Position 0 shows the label and every later position hides it, so a reused row is reset
        // when it is bound again.
        ViewUtils.setVisibility(position == 0 ? View.VISIBLE : View.GONE, new View[]{labelView});
    }
}
