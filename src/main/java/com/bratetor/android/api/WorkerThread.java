/*
 * Runs as the background consumer of DownloadManager's task queue, started by startMainThread and
 * looping forever. Each pass first confirms that it is still the manager's worker, sleeps 100 ms
 * when the queue is empty, and then takes the highest-ranked task. Fetch tasks are served from a
 * cached file through the ContentLoader or passed to startDownload. Cancellation tasks go to
 * cancelByListenerAndType or cancelMatching, depending on whether a spec is set.
 */
package com.bratetor.android.api;

import android.net.Uri;
import android.os.Process;

import com.misalia.android.logger.Logger;

import java.io.File;

class WorkerThread extends Thread {

    final DownloadManager manager;

    WorkerThread(DownloadManager manager) {
        super();
        this.manager = manager;
    }

    public void run() {
        // Background priority keeps the polling and cache reads below foreground threads.
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);

        while (true) {

            synchronized (this.manager) {
                // Throws, ending this thread, if startMainThread ever recorded a different thread.
                if (this.manager.mainThread != this) {
                    throw new IllegalStateException("multiple MainThreads in ApiManager");
                }
            }

            if (manager.taskQueue.isEmpty()) {
                try {
                    Thread.sleep(100);
                }
                catch (InterruptedException e) {
                    // Ignored; keep polling.
                }
                continue;
            }

            final Task task = manager.taskQueue.poll();

            if (task.fromMain) {
                final ApiRequest spec = task.request.spec;
                // Only specs with useCache look for a cached file. A hit is loaded on this thread
                // and does not go through the pending sets at all.
                if (spec.useCache) {
                    File file = ApiHelper.getCachedFile(manager.context, this.manager, spec);
                    if (file != null && file.exists()) {
                        Logger.debug("找到缓存文件。\n文件地址=" + file + "\nURL=" + spec.url + "\nParams=" + spec.postParams);
                        this.manager.fetchFromUri(task.request, Uri.fromFile(file));
                    }
                    else {
	                    this.manager.startDownload(task.request);
                    }
                }
                else {
                    this.manager.startDownload(task.request);
                }
            }
            else {
                if (task.spec == null) {
                    this.manager.cancelByListenerAndType(task.type, task.listener, task.syncFlag);
                }
                else {
                    this.manager.cancelMatching(task.type, task.spec, task.listener, task.syncFlag);
                }
            }
        }
    }
}
