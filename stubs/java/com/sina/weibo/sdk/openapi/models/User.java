// Stand-in for the Sina Weibo SDK (com.sina.weibo.sdk): the fields of a Weibo user profile that the
// app reads.
package com.sina.weibo.sdk.openapi.models;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A Weibo user profile parsed from the users API JSON.
 */
public class User {
    /** Display name. */
    public String screen_name;
    /** Province and city, separated by a space. */
    public String location;
    /** "m", "f" or "n". */
    public String gender;
    /** Large avatar URL. */
    public String avatar_large;

    /**
     * Parses a profile; returns null for empty or malformed JSON.
     */
    public static User parse(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            JSONObject object = new JSONObject(json);
            User user = new User();
            user.screen_name = object.optString("screen_name", "");
            user.location = object.optString("location", "");
            user.gender = object.optString("gender", "");
            user.avatar_large = object.optString("avatar_large", "");
            return user;
        } catch (JSONException e) {
            return null;
        }
    }
}
