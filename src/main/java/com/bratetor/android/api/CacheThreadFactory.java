/*
 * Names each new thread "CacheTask #n", counting from 1 per factory instance; the atomic counter
 * keeps numbers unique across threads.
 */
package com.bratetor.android.api;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

class CacheThreadFactory implements ThreadFactory {

    private final AtomicInteger threadNumber = new AtomicInteger(1);

    @Override
    public Thread newThread(Runnable r) {
        return new Thread(r, "CacheTask #" + threadNumber.getAndIncrement());
    }

}
