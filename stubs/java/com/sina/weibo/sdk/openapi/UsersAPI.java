// Stand-in for the Sina Weibo SDK (com.sina.weibo.sdk): the Weibo users API. The Weibo service is
// not reachable from here, so every request fails with an error in Weibo's JSON error form.
package com.sina.weibo.sdk.openapi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Requests Weibo user profiles with an access token.
 */
public class UsersAPI {

    public UsersAPI(Context context, String appKey, Oauth2AccessToken accessToken) {
    }

    /**
     * Asks for the profile of a user; the listener gets, on the main thread, an error whose message
     * is the JSON error {"error": ..., "error_code": ...}.
     */
    public void show(long uid, final RequestListener listener) {
        final JSONObject error = new JSONObject();
        try {
            error.put("error", "微博服务不可用");
            error.put("error_code", "-1");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onWeiboException(new WeiboException(error.toString()));
            }
        });
    }
}
