/*
 * Runs a Runnable on one of two shared, process-wide fixed thread pools chosen by the task's
 * priority. Each submit queues the runnable once more, so submitting the same task twice runs it
 * twice. The pools' threads are daemon threads, so queued work does not keep the process alive.
 */
package com.bratetor.android.task;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 在后台线程中执行一个 Runnable。
 * priority 为 1 时用普通线程优先级，其他值用较低的优先级。
 */
public class BackgroundTask {

    public static final int PRIORITY_NORMAL = 1;
    public static final int PRIORITY_LOW = 2;

    /**
     * Static pools shared by every task: at most three normal-priority and two minimum-priority
     * runnables run at once, and further ones wait in the pool's queue.
     */
    private static final ExecutorService normalExecutor = Executors.newFixedThreadPool(3, new PriorityThreadFactory(Thread.NORM_PRIORITY));
    private static final ExecutorService lowExecutor = Executors.newFixedThreadPool(2, new PriorityThreadFactory(Thread.MIN_PRIORITY));

    private final Runnable runnable;
    private final int priority;

    public BackgroundTask(Runnable runnable, int priority) {
        this.runnable = runnable;
        this.priority = priority;
    }

    /**
     * Only PRIORITY_NORMAL (1) picks the normal pool; PRIORITY_LOW and any other value, such as 0
     * or 3, go to the low pool.
     */
    public void submit() {
        (priority == PRIORITY_NORMAL ? normalExecutor : lowExecutor).execute(runnable);
    }

    /**
     * execute and start both just call submit and behave the same.
     */
    public void execute() {
        submit();
    }

    public void start() {
        submit();
    }

    private static final class PriorityThreadFactory implements ThreadFactory {
        private final int threadPriority;
        private final AtomicInteger count = new AtomicInteger();

        PriorityThreadFactory(int threadPriority) {
            this.threadPriority = threadPriority;
        }

        @Override
        public Thread newThread(Runnable r) {
            // Names look like "BackgroundTask-5-1" for the first normal thread and
            // "BackgroundTask-1-1" for the first low one, using the thread priority and a
            // per-factory counter.
            Thread t = new Thread(r, "BackgroundTask-" + threadPriority + "-" + count.incrementAndGet());
            t.setPriority(threadPriority);
            t.setDaemon(true);
            return t;
        }
    }
}
