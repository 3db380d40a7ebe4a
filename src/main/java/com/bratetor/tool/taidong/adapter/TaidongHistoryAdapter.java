/*
 * Feeds day-grouped history into an ExpandableListView. Each TaidongHistoryGroup held by the base
 * class (read through getItems()) becomes a group row, and the entries in its items list become
 * that group's child rows. Rows are bound by the two item view classes, and a recycled view is
 * reused by casting it, so any oldView passed back must be one this adapter created.
 */
package com.bratetor.tool.taidong.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.bratetor.android.view.AbstractExpandableAdapter;
import com.bratetor.tool.taidong.model.TaidongHistory;
import com.bratetor.tool.taidong.model.TaidongHistoryGroup;
import com.bratetor.tool.taidong.view.item.TaidongHistoryGroupItemView;
import com.bratetor.tool.taidong.view.item.TaidongHistoryItemView;

import java.util.List;

/**
 * 胎动记录列表的Adapter
 */
public class TaidongHistoryAdapter extends AbstractExpandableAdapter<TaidongHistoryGroup> {

	public TaidongHistoryAdapter(Context context, ExpandableListView expandView, List<TaidongHistoryGroup> list) {
		super(context, expandView, list);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		// An empty group yields null instead of indexing into its list, and that null is then
		// passed straight to setData in getChildView.
		TaidongHistoryGroup group = getItems().get(groupPosition);
		List<TaidongHistory> children = group.items;
		if (children.size() == 0) {
			return null;
		}
		return children.get(childPosition);
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View oldView, ViewGroup parent) {
		TaidongHistoryItemView historyItemView;
		// The list passes null when it has no row to recycle; otherwise the old row is rebound in
		// place instead of inflating a new one.
		if (oldView == null) {
			historyItemView = new TaidongHistoryItemView(getContext());
		} else {
			historyItemView = (TaidongHistoryItemView) oldView;
		}
		historyItemView.setData((TaidongHistory) getChild(groupPosition, childPosition));
		return historyItemView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Any position outside 0..groupCount-1 reports zero children, so the list never reads past
		// the group list.
		if (groupPosition < 0 || getGroupCount() <= groupPosition) {
			return 0;
		}
		return getItems().get(groupPosition).items.size();
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View oldView, ViewGroup parent) {
		TaidongHistoryGroupItemView groupItemView;
		if (oldView == null) {
			groupItemView = new TaidongHistoryGroupItemView(getContext());
		} else {
			groupItemView = (TaidongHistoryGroupItemView) oldView;
		}
		groupItemView.setData(getGroup(groupPosition));
		return groupItemView;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

}
