/*
 * Base class for one login platform. It holds the Context passed in and the most recent
 * AuthListener and UserInfoCallback. Subclasses store the listener with setListener or
 * setUserInfoListener when a call starts, and their SDK callbacks read it back later through the
 * getters. Each set replaces the previous value, so only the latest caller is notified.
 * onActivityResult lets a host Activity pass results through to the platform SDK.
 */
package android.drarazo.social.auth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public abstract class AuthPlatform {
    private Context context;
    private AuthListener listener;
    private UserInfoCallback userInfoListener;

    public AuthPlatform(Context context) {
        this.context = context;
    }

    public abstract void authorize(Activity activity, AuthListener listener);

    public abstract void fetchUserInfo(UserInfoCallback callback);

    protected void setListener(AuthListener listener) {
        this.listener = listener;
    }

    protected void setUserInfoListener(UserInfoCallback listener) {
        this.userInfoListener = listener;
    }

    public abstract void clearAuth();

    public abstract void onActivityResult(int requestCode, int resultCode, Intent data);

    protected Context getContext() {
        return context;
    }

    protected AuthListener getListener() {
        return listener;
    }

    protected UserInfoCallback getUserInfoListener() {
        return userInfoListener;
    }

}
