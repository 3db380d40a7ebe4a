/*
 * Recycler adapter over the RemindEntry list it was given. Each entry's type picks the view
 * holder, header or advice, and every bound row gets EasySectionLayoutManager layout params whose
 * first position is its entry's stored position plus two.
 */
package com.bratetor.tool.yunqiremind.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.bratetor.android.easyrecyclerview.layoutmanager.section.EasySectionLayoutManager;
import com.bratetor.easy.holder.BaseViewHolder;
import com.bratetor.mama.common.model.RemindEntry;
import com.bratetor.tool.yunqiremind.view.TextItemView;
import com.bratetor.tool.yunqiremind.view.YunqiRemindItemView;

import java.util.List;

public class YunqiRemindAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<RemindEntry> items;

    public YunqiRemindAdapter(Context context, List<RemindEntry> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 0 is a month header, anything else an advice item
        if (viewType == 0) {
            return new TextItemView(context, parent);
        } else {
            return new YunqiRemindItemView(context, parent);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RemindEntry item = getItem(position);
        //noinspection unchecked
        ((BaseViewHolder) holder).bindData(position, item);

        EasySectionLayoutManager.LayoutParams layoutParams = EasySectionLayoutManager.LayoutParams.from(holder.itemView.getLayoutParams());
        // Every row uses its header's index plus 2; for a header at 3, the first position is 5.
        layoutParams.setFirstPosition(item.position + 2);
        holder.itemView.setLayoutParams(layoutParams);
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).type;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public RemindEntry getItem(int position) {
        // Returns null for a null list or an index at or past the size.
        if (items == null || position >= items.size()) return null;
        return items.get(position);
    }

}
