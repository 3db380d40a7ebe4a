/*
 * Publishes the running Application through a static getter; it is set in onCreate, so earlier
 * calls return null.
 */
package android.feiben;

import android.app.Application;

public class FBApplication extends Application {

    private static FBApplication instance;

    public static FBApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        instance = this;
        super.onCreate();
    }
}
