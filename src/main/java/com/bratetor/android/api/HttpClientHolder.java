package com.bratetor.android.api;

import com.bratetor.android.AppState;
import com.squareup.a.av;

import java.util.concurrent.TimeUnit;

public final class HttpClientHolder {

    /**
     * Built once under the class lock; later calls return the same instance.
     */
    private static av client;

    public static av getClient() {
        if (client == null) {
            synchronized (HttpClientHolder.class) {
                if (client == null) {
                    client = new av();
                    client.a(60, TimeUnit.SECONDS);
                    client.c(60, TimeUnit.SECONDS);
                    client.b(60, TimeUnit.SECONDS);

                    // The logging interceptor is added only when AppState.enabled is true at first
                    // creation.
                    if (AppState.enabled) {
                        client.w().add(new LoggingInterceptor());
                    }
                }
            }
        }

        return client;
    }

}
