package android.drarazo.social.auth;

/**
 * 获取用户信息。
 */
public interface UserInfoCallback {

    /**
     * 获取用户信息成功。在{@link AuthPlatform#fetchUserInfo(UserInfoCallback)}调用成功后，获取授权用户信息回调。
     *
     * @param info 用户信息。
     */
    void onSuccess(UserInfo info);

    /**
     * 获取用户信息失败。
     *
     * @param code    错误码。
     * @param message 错误信息。
     */
    void onFailure(int code, String message);
}
