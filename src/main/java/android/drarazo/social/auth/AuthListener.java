package android.drarazo.social.auth;

/**
 * 授权监听。
 *
 */
public interface AuthListener {
    /**
     * 授权成功后回调。
     *
     * @param userInfo 用户信息。
     */
    void onSuccess(AccessToken userInfo);

    /**
     * 授权失败后回调。
     *
     * @param code   错误码。
     * @param detail 错误信息。
     */
    void onFailure(int code, String detail);

    /**
     * 授权被取消回调。
     */
    void onCancel();
}
