/*
 * Holds one day's records, newest first, as built by loadHistoryGroups. The title and the item
 * count are computed on first request through TaidongHelper and then cached.
 */
package com.bratetor.tool.taidong.model;

import com.bratetor.tool.taidong.TaidongHelper;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * 一组历史记录
 */
public class TaidongHistoryGroup implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * 该组历史记录的列表
	 */
	public List<TaidongHistory> items;

	/**
	 * 分组时间
	 */
	public Date beginTime;

	/**
	 * Cached by getTitle; null means not yet computed.
	 */
	private String title;

	/**
	 * 该组下的子记录总数
	 */
	private int itemCount = -1;

	/**
	 * 获取标题
	 */
	public String getTitle() {
		// The title is computed once against the time of the first call and then reused, so it
		// does not change as time passes.
		if (title == null) {
			title = TaidongHelper.formatDateRange(beginTime, new Date());
		}
		return title;
	}

	/**
	 * 获取时间的子记录的总数
	 */
	public int getItemCount() {
		// -1 means not yet computed. Once set, the count is reused even if items is changed later.
		if (itemCount == -1) {
			itemCount = TaidongHelper.calculateTotal(items);
		}
		return itemCount;
	}
}
