package android.feiben.template.loader;

import android.os.Handler;
import android.os.Looper;

import com.bratetor.android.task.BackgroundTask;

/**
 * Runs doLoad on a background thread and hands its result (may be null), or the exception it
 * threw, to onResult on the main thread. A cancelled task reports nothing.
 */
public abstract class LoadTask implements Runnable {

    private static Handler mainHandler;

    private volatile boolean cancelled;
    private volatile boolean loaded;
    private Object result;
    private Exception error;

    protected abstract Object doLoad() throws Exception;

    protected abstract void onResult(Object result, Exception error);

    public void start() {
        synchronized (LoadTask.class) {
            if (mainHandler == null) {
                mainHandler = new Handler(Looper.getMainLooper());
            }
        }
        new BackgroundTask(this, BackgroundTask.PRIORITY_NORMAL).start();
    }

    public void cancel() {
        cancelled = true;
    }

    @Override
    public void run() {
        if (!loaded) {
            // Background part.
            try {
                if (!cancelled) {
                    result = doLoad();
                }
            } catch (Exception e) {
                error = e;
            }
            loaded = true;
            mainHandler.post(this);
        } else if (!cancelled) {
            // Main thread part.
            onResult(result, error);
        }
    }
}
