package android.drarazo.social.auth;

import android.os.Bundle;

class SinaAuthListener implements com.sina.weibo.sdk.a.c_2 {

    final SinaWeiboAuthProvider provider;

    SinaAuthListener(SinaWeiboAuthProvider provider) {
        this.provider = provider;
    }

    @Override
    public void a(Bundle values) {
        provider.accessToken = com.sina.weibo.sdk.a.b_2.a(values);
        if (provider.accessToken.a()) {
            AccessToken token = new AccessToken();
            token.setExpiresAt(provider.accessToken.f());
            token.setAccessToken(provider.accessToken.d());
            token.setOpenId(provider.accessToken.c());
            AuthTokenStore.getInstance(provider.getContext()).save(Platform.SinaWeibo, token);

            if (provider.getListener() != null)
                provider.getListener().onSuccess(token);
        } else {
            if (provider.getListener() != null)
                provider.getListener().onFailure(SocialAuthManager.ERROR_AUTH, "授权失败");
        }
    }

    @Override
    public void a() {
        if (provider.getListener() != null)
            provider.getListener().onCancel();
    }

    @Override
    public void a(com.sina.weibo.sdk.c.c_2 e) {
        if (provider.getListener() != null)
            provider.getListener().onFailure(SocialAuthManager.ERROR_SDK, e.getMessage());
    }

}
