/*
 * Shows a RemindEntry as plain text in a list row: the constructor inflates the row layout and
 * bindData writes the entry's text into it.
 */
package com.bratetor.tool.yunqiremind.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bratetor.easy.holder.BaseViewHolder;
import com.bratetor.mama.common.model.RemindEntry;

public class TextItemView extends BaseViewHolder<RemindEntry> {

    public TextItemView(Context context, ViewGroup parent) {
        super(context, LayoutInflater.from(context).inflate(R.layout.yunqi_remind_text_item, parent, false));
    }

    @Override
    public void bindData(int position, RemindEntry item) {
        ((TextView) itemView).setText(item.text);
    }
}
