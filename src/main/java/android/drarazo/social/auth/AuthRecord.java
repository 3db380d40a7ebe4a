/*
 * Holds one saved login: the platform name, access token, uid and expiry time in milliseconds. One
 * constructor copies an AccessToken. The other reads the JSON object that toString writes, so both
 * must keep the same keys for the output to be read back.
 */
package android.drarazo.social.auth;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthRecord implements Serializable {

    private static final long serialVersionUID = 7019943935666025298L;

    AuthRecord(Platform platform, AccessToken token) {
        // The platform is kept as the enum name, e.g. "SinaWeibo".
        this.platform = platform.toString();
        this.accessToken = token.getAccessToken();
        this.uid = token.getOpenId();
        this.expiresTime = token.getExpiresAt();
    }

    AuthRecord(JSONObject o) throws JSONException {
        // social_platform and access_token are required, and getString throws JSONException when
        // either is missing. A missing uid reads as an empty string and a missing expiry as 0.
        platform = o.getString("social_platform");
        accessToken = o.getString("access_token");
        uid = o.optString("social_uid");
        expiresTime = o.optLong("expires_time");
    }

    @Override
    public String toString() {
        JSONObject o = new JSONObject();

        try {
            // putOpt leaves social_uid out when uid is null, and the JSON constructor then reads
            // it back as an empty string.
            o.put("access_token", accessToken)
                    .put("social_platform", platform)
                    .put("expires_time", expiresTime)
                    .putOpt("social_uid", uid);

        } catch (JSONException e) {

        }
        return o.toString();
    }

    private String platform;
    private String accessToken;
    private long expiresTime;
    private String uid;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String token) {
        this.accessToken = token;
    }

    public long getExpiresTime() {
        return expiresTime;
    }

    public void setExpiresTime(long time) {
        this.expiresTime = time;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * Only a time strictly after expiresTime counts as expired, so a record read back with no
     * expires_time (0) is always expired.
     */
    public boolean isExpired() {
        return System.currentTimeMillis() > expiresTime;
    }

}
