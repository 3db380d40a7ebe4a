/*
 * Maps the QQ SDK's user-info reply into a UserInfo for the provider's current UserInfoCallback.
 * Every branch checks the callback for null, since only fetchUserInfo sets it. A reply that is not
 * a JSONObject reports ERROR_ILLEGAL_RESPONSE.
 */
package android.drarazo.social.auth;

import org.json.JSONObject;

class QQUserInfoListener implements com.tencent.tauth.IUiListener {

    final QQAuthProvider provider;

    QQUserInfoListener(QQAuthProvider provider) {
        this.provider = provider;
    }

    @Override
    public void onComplete(Object arg0) {
        if (arg0 != null && arg0 instanceof JSONObject) {
            JSONObject response = (JSONObject) arg0;
            UserInfo userInfo = new UserInfo();
            userInfo.setNickname(response.optString("nickname"));
            // The avatar comes from the figureurl_qq_2 field of the reply. Missing province or
            // city fields read as empty strings.
            userInfo.setAvatarUrl(response.optString("figureurl_qq_2"));
            userInfo.setProvince(response.optString("province"));
            userInfo.setCity(response.optString("city"));
            // Gender arrives as Chinese text: the character for male maps to MAN and the one for
            // female to WOMAN. Any other value leaves gender unset.
            String sex = response.optString("gender");
            if (sex != null) {
                if (sex.equals("男")) {
                    userInfo.setGender(Gender.MAN);
                } else if (sex.equals("女")) {
                    userInfo.setGender(Gender.WOMAN);
                }
            }

            if (provider.getUserInfoListener() != null) {
                provider.getUserInfoListener().onSuccess(userInfo);
            }
        } else {
            if (provider.getUserInfoListener() != null)
                provider.getUserInfoListener().onFailure(SocialAuthManager.ERROR_ILLEGAL_RESPONSE, "illegal response");
        }
    }

    @Override
    public void onError(com.tencent.tauth.UiError arg0) {
        if (provider.getUserInfoListener() != null)
            provider.getUserInfoListener().onFailure(SocialAuthManager.ERROR_SDK, "code=" + arg0.errorCode + ", message=" + arg0.errorMessage);
    }

    @Override
    public void onCancel() {
        // UserInfoCallback has no cancel method, so a cancel is reported as an ERROR_SDK failure
        // with the message "cancelled".
        if (provider.getUserInfoListener() != null)
            provider.getUserInfoListener().onFailure(SocialAuthManager.ERROR_SDK, "cancelled");
    }
}
