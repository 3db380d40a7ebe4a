/*
 * Runs CacheFuture tasks on a shared static thread pool whose queue is a priority queue ordered by
 * TaskComparator, so queued api work is taken before raw, image and unknown work. Because that
 * queue is unbounded, the pool stays at its five core threads and further tasks wait in the queue.
 */
package com.bratetor.android.api;

import com.bratetor.android.util.collection.CacheTypeMaps;

import java.util.Comparator;
import java.util.HashMap;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class CacheExecutor {

	private static final int CORE_POOL_SIZE = 5;
	private static final int MAXIMUM_POOL_SIZE = 128;
	private static final int KEEP_ALIVE_SECONDS = 10;

    // Queue priority per cache type; lower values run first.
    static final HashMap<CacheType, Integer> PRIORITY_MAP = CacheTypeMaps.newHashMap();

    static {
        PRIORITY_MAP.put(CacheType.api, 0);
        PRIORITY_MAP.put(CacheType.raw, 1);
        PRIORITY_MAP.put(CacheType.image, 2);
        PRIORITY_MAP.put(CacheType.unknow, 3);
        // A null cache type ranks with api, so the comparator always finds an entry to unbox.
        PRIORITY_MAP.put(null, 0);
    }

	private static final Comparator<Runnable> taskComparator = new TaskComparator();
	/**
	 * 10 is only the initial capacity; the queue grows as needed.
	 */
	private static final BlockingQueue<Runnable> taskQueue = new PriorityBlockingQueue<Runnable>(10, taskComparator);
	private static final ThreadFactory threadFactory = new CacheThreadFactory();

	private final static ThreadPoolExecutor executor = new ThreadPoolExecutor(CORE_POOL_SIZE, MAXIMUM_POOL_SIZE,
			KEEP_ALIVE_SECONDS, TimeUnit.SECONDS, taskQueue, threadFactory);

	static void execute(CacheFuture cacheFuture) {
		executor.execute(cacheFuture);
	}
}
