package com.bratetor.android.api;

import java.util.Comparator;

final class DownloadTaskComparator implements Comparator {

    public int compare(Object a, Object b) {
        return this.compareTasks((Task) a, (Task) b);
    }

    /**
     * Orders tasks by the priority of their request's cache type;
     * a task without a request counts as priority 0.
     */
    public int compareTasks(Task taskA, Task taskB) {
        // Fetch tasks keep their ApiRequest inside request, while cancel tasks hold it in spec.
        final ApiRequest requestA = (taskA.fromMain ? taskA.request.spec : taskA.spec);
        final ApiRequest requestB = (taskB.fromMain ? taskB.request.spec : taskB.spec);

        final int priorityA = (requestA == null ? 0 : DownloadManager.PRIORITIES.get(requestA.cacheType));
        final int priorityB = (requestB == null ? 0 : DownloadManager.PRIORITIES.get(requestB.cacheType));
        // PriorityBlockingQueue polls the least element first, so priority 1 is taken before
        // priority 3. Equal priorities have no defined order.
        return priorityA - priorityB;
    }
}
