/*
 * A list row holder that inflates item_help and shows a ContentItem's title and content in its
 * card view.
 */
package com.bratetor.ui.view.item;

import android.content.Context;
import android.view.LayoutInflater;

import butterknife.BindView;

import com.bratetor.R;
import com.bratetor.easy.holder.BaseViewHolder;
import com.bratetor.mama.common.ui.view.CardView;
import com.bratetor.model.ContentItem;

public class HelpItemView extends BaseViewHolder<ContentItem> {

    @BindView(R.id.card_view) CardView mCardView;

    private ContentItem item;

    public HelpItemView(Context context) {
        // The layout is inflated with a null parent, so it is not attached to any parent here.
        super(context, LayoutInflater.from(context).inflate(R.layout.item_help, null));
    }

    @Override
    public void bindData(int i, ContentItem contentItem) {
        this.item = contentItem;
        // A null contentItem throws here, because item is read right after assignment.
        mCardView.setTitle(item.title);
        mCardView.setContent(item.content);
    }
}
