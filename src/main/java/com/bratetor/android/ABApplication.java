/*
 * Keeps a static handle to the running application and lets a host Application pass in its context
 * through init, which then runs onCreate. The static initialized flag lets super.onCreate run at
 * most once per process, while instance is reassigned on every onCreate call;
 * getApplicationContext prefers the context captured by init.
 */
package com.bratetor.android;

import android.app.Application;
import android.content.Context;

/**
 * 应用程序类，继承自android.app.Application
 */
public class ABApplication extends Application {

    private static ABApplication instance;
    private static boolean initialized = false;
    private Context appContext;

    public static ABApplication getInstance() {
        return instance;
    }

    /**
     * Does nothing once onCreate has already run, so appContext then stays unset and the
     * application's own context is used.
     */
    public void init(Application application) {
        if (!initialized) {
            appContext = application.getApplicationContext();
            this.onCreate();
        }
    }

    public static Application getBaseApplication() {
        return null;
    }

    @Override
    public void onCreate() {
        instance = this;
        if (!initialized) {
            initialized = true;
            super.onCreate();
        }
    }

    /**
     * Returns the context captured by init, or this application's own context before init has run.
     */
    @Override
    public Context getApplicationContext() {
        return appContext != null ? appContext : super.getApplicationContext();
    }

}
