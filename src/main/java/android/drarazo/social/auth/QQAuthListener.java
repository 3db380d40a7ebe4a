/*
 * Handles the QQ login reply for QQAuthProvider. A JSON reply with a valid Tencent session becomes
 * an AccessToken, which is saved under Platform.QQ and then passed to the AuthListener. Other
 * replies report ERROR_ILLEGAL_RESPONSE, SDK errors report ERROR_SDK with their code and message,
 * and a cancel calls onCancel.
 */
package android.drarazo.social.auth;

import org.json.JSONObject;

class QQAuthListener implements com.tencent.tauth.IUiListener {
    final QQAuthProvider provider;

    QQAuthListener(QQAuthProvider provider) {
        this.provider = provider;
    }

    @Override
    public void onComplete(Object arg0) {
        // isSessionValid is read from the provider's current Tencent instance, the one created in
        // authorize.
        if(arg0 != null && (arg0 instanceof JSONObject) && provider.tencent.isSessionValid()) {
            JSONObject jsonObject = (JSONObject) arg0;
            AccessToken token = new AccessToken();
            // expires_in is in seconds, so 3600 adds 3,600,000 ms to now. A missing value gives 0,
            // and the token expires right away.
            token.setExpiresAt(System.currentTimeMillis() + jsonObject.optLong("expires_in") * 1000);
            token.setAccessToken(jsonObject.optString("access_token"));
            token.setOpenId(jsonObject.optString("openid"));
            AuthTokenStore.getInstance(provider.getContext()).save(Platform.QQ, token);

            if (provider.getListener() != null) provider.getListener().onSuccess(token);
        } else {
            if (provider.getListener() != null)
                provider.getListener().onFailure(SocialAuthManager.ERROR_ILLEGAL_RESPONSE, "illegal response");
        }
    }

    @Override
    public void onError(com.tencent.tauth.UiError arg0) {
        if (provider.getListener() != null)
            provider.getListener().onFailure(SocialAuthManager.ERROR_SDK, "code=" + arg0.errorCode + ", message=" + arg0.errorMessage);
    }

    @Override
    public void onCancel() {
        if (provider.getListener() != null) provider.getListener().onCancel();
    }
}
