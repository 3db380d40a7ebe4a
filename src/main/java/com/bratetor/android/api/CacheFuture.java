/*
 * Wraps a FetchRunnable as a FutureTask and keeps it so TaskComparator can read its cache type.
 */
package com.bratetor.android.api;

import java.util.concurrent.FutureTask;

public class CacheFuture extends FutureTask<Object> {

	private final FetchRunnable task;

	CacheFuture(FetchRunnable fetchRunnable, Object result) {
		super(fetchRunnable, result);
		this.task = fetchRunnable;
	}

	FetchRunnable getTask() {
		return this.task;
	}

}
