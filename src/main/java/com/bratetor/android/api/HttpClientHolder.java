/*
 * Lazily builds a single shared OkHttpClient with 60-second connect, write and read timeouts,
 * adding a logging interceptor when AppState.enabled is true.
 */
package com.bratetor.android.api;

import com.bratetor.android.AppState;
import com.squareup.okhttp.OkHttpClient;

import java.util.concurrent.TimeUnit;

public final class HttpClientHolder {

    /**
     * Volatile so a thread that skips the lock still sees a fully built client.
     */
    private static volatile OkHttpClient client;

    public static OkHttpClient getClient() {
        if (client == null) {
            synchronized (HttpClientHolder.class) {
                if (client == null) {
                    OkHttpClient created = new OkHttpClient();
                    created.setConnectTimeout(60, TimeUnit.SECONDS);
                    created.setWriteTimeout(60, TimeUnit.SECONDS);
                    created.setReadTimeout(60, TimeUnit.SECONDS);

                    if (AppState.enabled) {
                        created.interceptors().add(new LoggingInterceptor());
                    }
                    // Assigned only after configuration, so readers never see a half-configured
                    // client.
                    client = created;
                }
            }
        }

        return client;
    }

}
