package com.misalia.android.linkrouter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * Interceptor for Link
 *
 */
public interface Interceptor {

    /**
     * intercept callback
     *
     * @param chain Chain instance
     */
    Intent intercept(Chain chain);

    /**
     * Interceptor chain
     *
     */
    interface Chain {

        /**
         * get application context
         *
         * @return Context
         */
        Context getContext();

        /**
         * get current uri
         *
         * @return Uri instance
         */
        Uri getUri();

        /**
         * get params bundle
         *
         * @return Bundle instance
         */
        Bundle getExtras();

        /**
         * call next interceptor
         *
         * @param context context
         * @param uri the origin uri instance
         * @param extras the origin params
         */
        Intent proceed(Context context, Uri uri, Bundle extras);
    }
}
