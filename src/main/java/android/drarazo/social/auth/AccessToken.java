package android.drarazo.social.auth;

import java.io.Serializable;

/**
 * {@link UserInfo}继承该类。
 *
 * @see AccessToken#getAccessToken()
 * @see UserInfo
 */
public class AccessToken implements Serializable {

    private static final long serialVersionUID = -3367686498356880636L;
    private long expiresAt;
    private String accessToken;
    private String openId;

    /**
     * access token过期的时间，单位：毫秒。
     *
     * @return 过期时间。
     */
    public long getExpiresAt() {
        return expiresAt;
    }

    public void setExpiresAt(long expiresAt) {
        this.expiresAt = expiresAt;
    }

    /**
     * 获取access token。每个授权用户的access token都不一样。
     *
     * @return access token。
     */
    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    /**
     * 获取open id。每个授权用户的open id都不一样。
     *
     * @return 用户open id。
     */
    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

}
