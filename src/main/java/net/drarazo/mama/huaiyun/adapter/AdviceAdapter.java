package net.drarazo.mama.huaiyun.adapter;

import android.content.Context;
import android.feiben.view.BaseListAdapter;
import android.feiben.view.PinnedHeaderListView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import java.util.List;

import net.drarazo.mama.huaiyun.model.AdviceData;
import net.drarazo.mama.huaiyun.view.AdviceItemView;

/**
 * Advice rows in week sections. The first row of a section shows the section's header; the list's
 * pinned header shows the section of the top row.
 */
public class AdviceAdapter extends BaseListAdapter<AdviceData>
		implements PinnedHeaderListView.PinnedHeaderAdapter, AbsListView.OnScrollListener {

	private String[] sections = new String[0];

	/** Rows per section, in list order. */
	private int[] counts = new int[0];

	public AdviceAdapter(Context context, List<AdviceData> items) {
		super(context, items);
	}

	public void setSections(String[] sections, int[] counts) {
		this.sections = sections;
		this.counts = counts;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AdviceItemView itemView = convertView instanceof AdviceItemView ? (AdviceItemView) convertView
				: new AdviceItemView(getContext());
		itemView.setData(getItem(position));
		int section = getSectionForPosition(position);
		itemView.setHeaderText(section >= 0 && getPositionForSection(section) == position ? sections[section] : null);
		return itemView;
	}

	/**
	 * -1 when the position lies in no section (before setSections).
	 */
	private int getSectionForPosition(int position) {
		int end = 0;
		for (int i = 0; i < counts.length; i++) {
			end += counts[i];
			if (position < end) {
				return i;
			}
		}
		return -1;
	}

	private int getPositionForSection(int section) {
		int start = 0;
		for (int i = 0; i < section && i < counts.length; i++) {
			start += counts[i];
		}
		return start;
	}

	@Override
	public int getPinnedHeaderState(int position) {
		int section = getSectionForPosition(position);
		if (position < 0 || section < 0) {
			return PINNED_HEADER_GONE;
		}
		// The last row of a section lets the next section's header push the pinned one up.
		if (position == getPositionForSection(section + 1) - 1) {
			return PINNED_HEADER_PUSHED_UP;
		}
		return PINNED_HEADER_VISIBLE;
	}

	@Override
	public void configurePinnedHeader(View header, int position) {
		int section = getSectionForPosition(position);
		if (section >= 0) {
			((TextView) header).setText(sections[section]);
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if (view instanceof PinnedHeaderListView) {
			((PinnedHeaderListView) view).configureHeaderView(firstVisibleItem);
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}
}
