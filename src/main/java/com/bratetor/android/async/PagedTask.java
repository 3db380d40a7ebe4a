/*
 * Accumulates paged results into one item list and reports them to a ResultListener on the main
 * thread. handleMessage applies a posted page only when its id equals the last value from
 * nextRequestId, so a fetch must take its id there and pass it to postResult along with
 * PAGE_REFRESH or PAGE_APPEND. An applied page clears the list on refresh, is appended, and
 * updates totalCount, pageNumber and the all-loaded state according to LoadMode.
 */
package com.bratetor.android.async;

import android.os.Message;

import com.bratetor.android.model.PageData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class PagedTask<T> extends MessageTask {

	public static final int PAGE_APPEND = 0;
	public static final int PAGE_REFRESH = 1;

	public static final String KEY_GET_LIST = "_GET_LIST";

	/**
	 * -10 keeps page messages apart from the base class's -1 messages.
	 */
	private final int loadWhat = -10;
	private LoadMode mode;
	private int pageIndex = 0;
	private boolean allLoaded;
	private boolean loadMoreEnabled = true;
	/**
	 * volatile so the main-thread check in handleMessage sees the newest id.
	 */
	private volatile int requestId;
	private int pageSize = 20;

	/**
	 * Copies pageIndex only at construction; later setPageIndex calls leave pageNumber unchanged.
	 */
	protected int pageNumber = pageIndex;
	protected int totalCount;
	private List<T> items = new ArrayList<T>();

	public PagedTask() {
		this(LoadMode.TotalCount);
	}

	public PagedTask(LoadMode mode) {
		super();
		this.mode = mode;
	}

	public abstract void refresh();

	public abstract void loadMore();

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	public int getPageSize() {
		return this.pageSize;
	}

	/**
	 * Reports everything loaded only while loading more is enabled.
	 */
	public boolean isAllLoaded() {
		return allLoaded && loadMoreEnabled;
	}

	public void setAllLoaded(boolean allLoaded) {
		this.allLoaded = allLoaded;
	}

	public boolean isLoadMoreEnabled() {
		return loadMoreEnabled;
	}

	public void setLoadMoreEnabled(boolean loadMoreEnabled) {
		this.loadMoreEnabled = loadMoreEnabled;
	}

	public void setPageIndex(int pageIndex) {
		this.pageIndex = pageIndex;
	}

	public int getPageIndex() {
		return pageIndex;
	}

	public int getPageNumber() {
		 return pageNumber;
	}

	public void setPageNumber(int pageNumber) {
		this.pageNumber = pageNumber;
	}

	/**
	 * Synchronized so concurrent calls get distinct ids; the first call returns 1.
	 */
	protected synchronized int nextRequestId() {
		return ++requestId;
	}

	public int getRequestId() {
		return requestId;
	}

	public int getTotalCount() {
		return totalCount;
	}

	@Override
	protected String getKey() {
		return KEY_GET_LIST;
	}

	public void addItem(T item) {
		this.items.add(item);
	}

	public void insertItem(int location, T item) {
		this.items.add(location, item);
	}

	public void addItems(Collection<T> items) {
		this.items.addAll(items);
	}

	/**
	 * Returns the live list, not a copy.
	 */
	public List<T> getItems() {
		return this.items;
	}

	public int getItemCount() {
		return this.items.size();
	}

	@Override
	public boolean handleMessage(Message msg) {
		boolean isSuccess = false;

		// Only loadWhat messages are handled; others, including the base class's -1, return false.
		switch (msg.what) {
			case loadWhat:
				// Ignore results of outdated requests.
				if (msg.arg1 != this.requestId) {
					return true;
				}

				// Every current result, success or error, re-enables loading more.
				this.setLoadMoreEnabled(true);
				PageData<T> pageData = (PageData<T>) msg.obj;
				// Error results leave items and the all-loaded state untouched, even for a
				// refresh.
				if (pageData == null) {
					if (this.getListener() != null) {
						this.getListener().onError(getKey(), -1, "pageData is null.");
					}
					isSuccess = true;
				} else if (pageData.errorCode > 0) {
					if (this.getListener() != null) {
						this.getListener().onError(getKey(), pageData.errorCode, pageData.errorMessage);
					}
					isSuccess = true;
				} else {
					if (msg.arg2 == PAGE_REFRESH) {
						this.items.clear();
					}

					// && binds before ||, so this means data is null, or TotalCount mode with a
					// zero total; totalCount is not updated on this path.
					if (pageData.data == null || this.mode == LoadMode.TotalCount && pageData.totalCount == 0) {
						// No more data.
						this.setAllLoaded(true);
						if (this.getListener() != null) {
							this.getListener().onLoaded(this.getKey());
							this.getListener().onUpdated(getKey());
						}
					} else {
						this.totalCount = pageData.totalCount;
						this.addItems(pageData.data);

						if (this.getListener() != null) {
							this.getListener().onLoaded(getKey());
						}

						// In TotalCount mode with total 45 and 20 per page, 20 and 40 items are
						// below 45 so pageNumber advances; at 45 loading ends and onUpdated fires.
						// In HasData mode an empty page ends loading.
						if (this.mode == LoadMode.TotalCount && totalCount > items.size() || this.mode == LoadMode.HasData && !pageData.data.isEmpty()) {
							this.pageNumber += 1;
							this.setAllLoaded(false);
						} else {
							this.setAllLoaded(true);
							if (this.getListener() != null) {
								this.getListener().onUpdated(this.getKey());
							}
						}
					}
					isSuccess = true;
				}
				break;
		}

		return isSuccess;
	}

	/**
	 * Handles the result inline on the main thread, otherwise sends it to the main looper; does
	 * nothing after release.
	 */
	public void postResult(PageData<T> pageData, int requestId, int operate) {
		if (handler != null) {
			Message msg = handler.obtainMessage(this.loadWhat);
			msg.obj = pageData;
			msg.arg1 = requestId;
			msg.arg2 = operate;
			dispatch(msg);
		}
	}

	@Override
	public void release() {
		// Exceptions such as a second release finding items already null are swallowed; getItems
		// returns null afterwards.
		try {
			this.items.clear();
			this.items = null;
		} catch (Exception ignored) {

		}

		super.release();
	}

}
