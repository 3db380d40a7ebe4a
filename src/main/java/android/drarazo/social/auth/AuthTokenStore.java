/*
 * Keeps one access-token record per platform in a private SharedPreferences file, stored as the
 * JSON text of an AuthRecord under the key platform.toString(); a single synchronized instance is
 * shared by the process, and save, get, remove and clear each commit synchronously.
 */
package android.drarazo.social.auth;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 保存第三方授权的access token, 每个平台一条记录({@link AuthRecord}的JSON形式)。
 */
class AuthTokenStore {
    private static final String PREFS_NAME = "social_auth_tokens";

    private static AuthTokenStore instance;

    private final SharedPreferences preferences;

    private AuthTokenStore(Context context) {
        // Keeping the application context means the stored preferences do not hold on to the
        // caller's Activity.
        preferences = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    static synchronized AuthTokenStore getInstance(Context context) {
        if (instance == null)
            instance = new AuthTokenStore(context);
        return instance;
    }

    void save(Platform platform, AccessToken token) {
        if (token == null) return;
        // A null token is ignored, so the previous record for that platform stays.
        preferences.edit().putString(platform.toString(), new AuthRecord(platform, token).toString()).commit();
    }

    /**
     * 没有记录或记录无法解析时返回null。
     */
    AuthRecord get(Platform platform) {
        String json = preferences.getString(platform.toString(), null);
        if (json == null) return null;
        try {
            return new AuthRecord(new JSONObject(json));
        } catch (JSONException e) {
            // A record that fails to parse is not removed; it stays until it is saved over or
            // removed.
            return null;
        }
    }

    void remove(Platform platform) {
        preferences.edit().remove(platform.toString()).commit();
    }

    boolean clear() {
        // Returns the result of commit, i.e. whether the emptied preferences were written.
        return preferences.edit().clear().commit();
    }
}
