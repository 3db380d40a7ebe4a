/*
 * Performs the fetch for one spec and reports through DownloadManager's deliver methods, which
 * answer every Request pending on that spec. startDownload creates one per spec and calls execute,
 * which hands the CacheFuture wrapping this runnable to CacheExecutor, and cancel cancels that
 * future. run tries a cache key first, then a network download, and reports a -3 network error
 * when neither applies.
 */
package com.bratetor.android.api;

import android.content.Context;

import com.bratetor.android.api.errors.ApiException;
import com.bratetor.android.device.NetworkUtils;
import com.bratetor.android.device.StringUtils;
import com.bratetor.android.cache.CacheKeyGenerator;
import com.bratetor.android.cache.CacheSwitch;

import java.io.File;

public class FetchRunnable implements Runnable {

    private final Context context;
    private final DownloadManager manager;
    final ApiRequest spec;
    private final CacheFuture task;

    protected FetchRunnable(Context context, DownloadManager manager, ApiRequest spec) {
        if (context == null || manager == null || spec == null) {
            throw new IllegalArgumentException();
        }
        this.context = context;
        this.manager = manager;
        this.spec = spec;
        this.task = new CacheFuture(this, null);
    }

    void cancel() {
        this.task.cancel(true);
    }

    ApiRequest getSpec() {
        return this.spec;
    }

    @Override
    public void run() {
        // 如果有缓存，使用缓存
	    if(CacheSwitch.isEnabled()) {
		    // When the switch is on and the key is non-empty, the key string itself is delivered
		    // as the response and no request is sent.
		    final String key = CacheKeyGenerator.keyOf(spec.url);
		    if (StringUtils.isNotEmpty(key)) {
			    this.manager.deliverString(this.spec, key);
			    return;
		    }
	    }

        // 如果有网络，使用网络
        if (NetworkUtils.isNetworkAvailable(this.context)) {
            final String url = ApiHelper.buildUrl(this.context, this.manager, this.spec);
            HttpFileFetcher fetcher = new HttpFileFetcher(this.context);
            File file = fetcher.getCacheFile(this.spec, url);

            // Only an existing, non-empty file counts. Anything else is delivered through
            // deliverCached as a -2 failure.
            if (file != null && file.exists() && file.length() > 0) {
                this.manager.deliverFileResult(this.spec, file);
            }
            else {
                this.manager.deliverCached(this.spec);
            }
        }
        else {
            ApiException ex = new ApiException(-3, "network is not available", null);
	        this.manager.deliverError(this.spec, ex);
        }
    }

    protected void execute() {
        CacheExecutor.execute(this.task);
    }
}
