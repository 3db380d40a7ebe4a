// Stand-in for the Umeng feedback SDK (com.umeng.fb): the feedback conversation, kept on the device in
// the shared preferences file "umeng_feedback" under "conversation", a JSON array of
// {"content", "created_at"} replies.
package com.umeng.fb.model;

import android.content.Context;
import android.content.SharedPreferences;

import com.umeng.fb.FeedbackAgent;
import com.umeng.fb.SyncListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The user's feedback replies.
 */
public class Conversation {

    private static final String KEY_CONVERSATION = "conversation";

    private final SharedPreferences prefs;
    private final JSONArray replies;

    public Conversation(Context context) {
        prefs = context.getSharedPreferences(FeedbackAgent.PREFS_NAME, Context.MODE_PRIVATE);
        JSONArray stored;
        try {
            stored = new JSONArray(prefs.getString(KEY_CONVERSATION, "[]"));
        } catch (JSONException e) {
            stored = new JSONArray();
        }
        replies = stored;
    }

    /**
     * Adds a reply from the user; {@link #sync(SyncListener)} stores it.
     */
    public void addUserReply(String content) {
        JSONObject reply = new JSONObject();
        try {
            reply.put("content", content);
            reply.put("created_at", System.currentTimeMillis());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        replies.put(reply);
    }

    /**
     * Stores the conversation on the device. No server answers, so the listener, if any, is not
     * called.
     */
    public void sync(SyncListener listener) {
        prefs.edit().putString(KEY_CONVERSATION, replies.toString()).apply();
    }
}
