// Stand-in for the Umeng feedback SDK (com.umeng.fb): feedback kept on the device. There is no
// feedback server, so the conversation and the user info are stored in the shared preferences file
// "umeng_feedback" (keys "conversation" and "user_info", both JSON).
package com.umeng.fb;

import android.content.Context;
import android.content.SharedPreferences;

import com.umeng.fb.model.Conversation;
import com.umeng.fb.model.UserInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Gives the app's feedback conversation and the user info sent along with it.
 */
public class FeedbackAgent {

    /** Name of the shared preferences file that holds the feedback. */
    public static final String PREFS_NAME = "umeng_feedback";

    private static final String KEY_USER_INFO = "user_info";

    private final Context context;

    public FeedbackAgent(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The single conversation of this app, with the replies stored so far.
     */
    public Conversation getDefaultConversation() {
        return new Conversation(context);
    }

    /**
     * Syncs the conversation. Replies are already stored on the device and no server sends answers,
     * so this stores the conversation again and fetches nothing.
     */
    public void sync() {
        getDefaultConversation().sync(null);
    }

    /**
     * The stored user info, or null when none has been set.
     */
    public UserInfo getUserInfo() {
        String json = prefs().getString(KEY_USER_INFO, null);
        if (json == null) {
            return null;
        }
        Map<String, String> remark = new HashMap<String, String>();
        try {
            JSONObject object = new JSONObject(json).optJSONObject("remark");
            if (object != null) {
                Iterator<String> keys = object.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    remark.put(key, object.optString(key));
                }
            }
        } catch (JSONException e) {
            return null;
        }
        UserInfo userInfo = new UserInfo();
        userInfo.setRemark(remark);
        return userInfo;
    }

    /**
     * Stores the user info.
     */
    public void setUserInfo(UserInfo userInfo) {
        JSONObject object = new JSONObject();
        try {
            if (userInfo.getRemark() != null) {
                object.put("remark", new JSONObject(userInfo.getRemark()));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        prefs().edit().putString(KEY_USER_INFO, object.toString()).apply();
    }
}
