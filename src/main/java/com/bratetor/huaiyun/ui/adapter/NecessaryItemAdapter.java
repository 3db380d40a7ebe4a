/*
 * Flattens the groups into rows that are cached in the rows list. The cache is rebuilt in the
 * constructor and in notifyDataSetChanged, so a caller changes the shared group list and then
 * calls notify. Each row view is sized once, when it is created, from the parent's width.
 */
package com.bratetor.huaiyun.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bratetor.huaiyun.model.ItemData;
import com.bratetor.huaiyun.model.NecessaryItem;
import com.bratetor.huaiyun.model.RowData;
import com.bratetor.huaiyun.ui.view.OnListItemClickListener;
import com.bratetor.huaiyun.ui.view.item.NecessaryRowItemView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the groups as rows of three pictures; the first row of a group carries its title.
 * The rows are rebuilt from the group list on every notifyDataSetChanged().
 */
public class NecessaryItemAdapter extends BaseAdapter {

    private static final int COLUMNS = 3;

    private final Context context;
    private final List<NecessaryItem> groups;
    /**
     * The flattened cache that getCount and getItem read. It is out of date until buildRows runs
     * again.
     */
    private final List<RowData> rows = new ArrayList<>();
    private OnListItemClickListener listener;

    public NecessaryItemAdapter(Context context, List<NecessaryItem> groups) {
        this.context = context;
        this.groups = groups;
        buildRows();
    }

    public void setListener(OnListItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void notifyDataSetChanged() {
        buildRows();
        // Rows are rebuilt before super notifies, so observers that call getCount read the new
        // rows.
        super.notifyDataSetChanged();
    }

    private void buildRows() {
        rows.clear();
        for (NecessaryItem group : groups) {
            // A group with no items gives no row, so its title is not shown at all.
            if (group.items == null || group.items.isEmpty()) {
                continue;
            }
            RowData row = null;
            for (ItemData item : group.items) {
                // A new row starts at the group's first item or when the current row holds 3. For
                // example, 7 items give rows of 3, 3 and 1, and only the first row gets the title.
                if (row == null || row.items.size() == COLUMNS) {
                    // Only the group's first row shows the title.
                    String title = row == null ? group.title : null;
                    row = new RowData();
                    row.title = title;
                    rows.add(row);
                }
                row.items.add(item);
            }
        }
    }

    @Override
    public int getCount() {
        return rows.size();
    }

    @Override
    public RowData getItem(int position) {
        return rows.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NecessaryRowItemView view;
        if (convertView instanceof NecessaryRowItemView) {
            view = (NecessaryRowItemView) convertView;
        } else {
            // Before layout the parent's width is 0, so the screen width is used instead.
            int width = parent.getWidth() > 0 ? parent.getWidth()
                    : context.getResources().getDisplayMetrics().widthPixels;
            // Integer cell width: a width of 1080 gives 1080/3 - 1080/20 = 360 - 54 = 306. A
            // recycled view keeps the size it was created with.
            view = new NecessaryRowItemView(context, width / COLUMNS - width / 20);
        }
        // Set on every bind, so recycled rows use the current listener; a null listener is passed
        // on as it is.
        view.setOnListItemClickListener(listener);
        view.setData(getItem(position));
        return view;
    }
}
