/*
 * Turns the Weibo Users API reply into a UserInfo for the provider's current UserInfoCallback. An
 * empty reply and JSON the SDK cannot parse each report ERROR_ILLEGAL_RESPONSE, with the messages
 * "empty response" and "illegal json". SDK exceptions are mapped to error codes after their
 * message is parsed as a Weibo error body.
 */
package android.drarazo.social.auth;

import android.text.TextUtils;

class SinaUserInfoListener implements com.sina.weibo.sdk.net.RequestListener {

    final SinaWeiboAuthProvider provider;

    SinaUserInfoListener(SinaWeiboAuthProvider provider) {
        this.provider = provider;
    }

    @Override
    public void onComplete(String response) {
        if (!TextUtils.isEmpty(response)) {
            com.sina.weibo.sdk.openapi.models.User userInfo = com.sina.weibo.sdk.openapi.models.User.parse(response);
            if (userInfo != null) {
                UserInfo info = new UserInfo();
                info.setNickname(userInfo.screen_name);
                info.setAvatarUrl(userInfo.avatar_large);
                // Weibo gender "m" maps to MAN and "f" to WOMAN; any other value or null leaves
                // gender unset.
                if (userInfo.gender != null) {
                    if (userInfo.gender.equals("m")) {
                        info.setGender(Gender.MAN);
                    } else if (userInfo.gender.equals("f")) {
                        info.setGender(Gender.WOMAN);
                    }
                }
                String citystr = userInfo.location;
                if (citystr != null) {
                    // 所在地：省份和城市以空格分隔
                    if (citystr.contains(" ")) {
                        // Only exactly two parts are used. For example, "Guangdong Shenzhen" gives
                        // province Guangdong and city Shenzhen. One word, three words or a double
                        // space (which splits into three parts) leave both unset.
                        String temp[] = citystr.split(" ");
                        if (temp != null) {
                            if (temp.length == 2) {
                                info.setProvince(temp[0]);
                                info.setCity(temp[1]);
                            }
                        }
                    }
                }

                if (provider.getUserInfoListener() != null)
                    provider.getUserInfoListener().onSuccess(info);
            } else {
                if (provider.getUserInfoListener() != null)
                    provider.getUserInfoListener().onFailure(SocialAuthManager.ERROR_ILLEGAL_RESPONSE, "illegal json");
            }
        } else {
            if (provider.getUserInfoListener() != null)
                provider.getUserInfoListener().onFailure(SocialAuthManager.ERROR_ILLEGAL_RESPONSE, "empty response");
        }
    }

    @Override
    public void onWeiboException(com.sina.weibo.sdk.exception.WeiboException e) {
        // The exception message is parsed as an ErrorInfo. An error_code of "21321" becomes
        // ERROR_TOKEN_EXPIRED and anything else becomes ERROR_GENERIC.
        com.sina.weibo.sdk.openapi.models.ErrorInfo errorMessage = com.sina.weibo.sdk.openapi.models.ErrorInfo.parse(e.getMessage());
        if (provider.getUserInfoListener() != null) {
            int code = SocialAuthManager.ERROR_GENERIC;
            code = "21321".equals(errorMessage.error_code) ? SocialAuthManager.ERROR_TOKEN_EXPIRED : code;
            // The detail passed on is the parsed ErrorInfo's toString, not the raw exception
            // message.
            provider.getUserInfoListener().onFailure(code, errorMessage.toString());
        }
    }
}
