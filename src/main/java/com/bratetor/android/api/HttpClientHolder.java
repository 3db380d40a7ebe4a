package com.bratetor.android.api;

import com.bratetor.android.AppState;
import com.squareup.okhttp.OkHttpClient;

import java.util.concurrent.TimeUnit;

public final class HttpClientHolder {

    /**
     * Built once under the class lock; later calls return the same instance.
     */
    private static OkHttpClient client;

    public static OkHttpClient getClient() {
        if (client == null) {
            synchronized (HttpClientHolder.class) {
                if (client == null) {
                    client = new OkHttpClient();
                    client.setConnectTimeout(60, TimeUnit.SECONDS);
                    client.setWriteTimeout(60, TimeUnit.SECONDS);
                    client.setReadTimeout(60, TimeUnit.SECONDS);

                    // The logging interceptor is added only when AppState.enabled is true at first
                    // creation.
                    if (AppState.enabled) {
                        client.interceptors().add(new LoggingInterceptor());
                    }
                }
            }
        }

        return client;
    }

}
