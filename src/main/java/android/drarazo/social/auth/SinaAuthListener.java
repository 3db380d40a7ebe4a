/*
 * Receives the Weibo SSO result. A valid session becomes an AccessToken that is saved and then
 * passed to the provider's AuthListener. An invalid session reports ERROR_AUTH, an SDK exception
 * reports ERROR_SDK with the exception message, and a cancel calls onCancel.
 */
package android.drarazo.social.auth;

import android.os.Bundle;

class SinaAuthListener implements com.sina.weibo.sdk.auth.WeiboAuthListener {

    final SinaWeiboAuthProvider provider;

    SinaAuthListener(SinaWeiboAuthProvider provider) {
        this.provider = provider;
    }

    @Override
    public void onComplete(Bundle values) {
        // The parsed token is stored on the provider before the validity check, so fetchUserInfo
        // prefers this token from now on.
        provider.accessToken = com.sina.weibo.sdk.auth.Oauth2AccessToken.parseAccessToken(values);
        if (provider.accessToken.isSessionValid()) {
            AccessToken token = new AccessToken();
            token.setExpiresAt(provider.accessToken.getExpiresTime());
            token.setAccessToken(provider.accessToken.getToken());
            token.setOpenId(provider.accessToken.getUid());
            // Saved under Platform.SinaWeibo before the listener runs, with the expiry, token and
            // uid copied from the SDK token.
            AuthTokenStore.getInstance(provider.getContext()).save(Platform.SinaWeibo, token);

            if (provider.getListener() != null)
                provider.getListener().onSuccess(token);
        } else {
            if (provider.getListener() != null)
                provider.getListener().onFailure(SocialAuthManager.ERROR_AUTH, "授权失败");
        }
    }

    @Override
    public void onCancel() {
        if (provider.getListener() != null)
            provider.getListener().onCancel();
    }

    @Override
    public void onWeiboException(com.sina.weibo.sdk.exception.WeiboException e) {
        if (provider.getListener() != null)
            provider.getListener().onFailure(SocialAuthManager.ERROR_SDK, e.getMessage());
    }

}
