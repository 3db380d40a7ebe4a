/*
 * Orders queued tasks for CacheExecutor by the priority of each task's cache type; any pair that
 * is not two CacheFutures compares as equal.
 */
package com.bratetor.android.api;

import java.util.Comparator;

class TaskComparator implements Comparator<Runnable> {

	public int compare(Runnable a, Runnable b) {
		return this.compareTasks(a, b);
	}

	public int compareTasks(Runnable runnableA, Runnable runnableB) {
		int result = 0;

		if (runnableA instanceof CacheFuture && runnableB instanceof CacheFuture) {
			FetchRunnable taskA = ((CacheFuture) runnableA).getTask();
			FetchRunnable taskB = ((CacheFuture) runnableB).getTask();

			// api (0) against image (2) gives -2, so api runs first; ties have no guaranteed
			// order.
			result = CacheExecutor.PRIORITY_MAP.get(taskA.spec.cacheType) - CacheExecutor.PRIORITY_MAP.get(taskB.spec.cacheType);
		}

		return result;
	}
}
