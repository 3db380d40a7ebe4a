package android.drarazo.social.auth;

import android.text.TextUtils;

class SinaUserInfoListener implements com.sina.weibo.sdk.net.i {

    final SinaWeiboAuthProvider provider;

    SinaUserInfoListener(SinaWeiboAuthProvider provider) {
        this.provider = provider;
    }

    @Override
    public void a(String response) {
        if (!TextUtils.isEmpty(response)) {
            com.sina.weibo.sdk.d.a.b_2 userInfo = com.sina.weibo.sdk.d.a.b_2.a(response);
            if (userInfo != null) {
                UserInfo2 info = new UserInfo2();
                info.setNickname(userInfo.c);
                info.setAvatarUrl(userInfo.A);
                if (userInfo.n != null) {
                    if (userInfo.n.equals("m")) {
                        info.setGender(Gender.MAN);
                    } else if (userInfo.n.equals("f")) {
                        info.setGender(Gender.WOMAN);
                    }
                }
                String citystr = userInfo.g;
                if (citystr != null) {
                    // 所在地：省份和城市以空格分隔
                    if (citystr.contains(" ")) {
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
        }
    }

    @Override
    public void a(com.sina.weibo.sdk.c.c_2 e) {
        com.sina.weibo.sdk.d.a.a_2 errorMessage = com.sina.weibo.sdk.d.a.a_2.a(e.getMessage());
        if (provider.getUserInfoListener() != null) {
            int code = SocialAuthManager.ERROR_GENERIC;
            code = "21321".equals(errorMessage.b) ? SocialAuthManager.ERROR_TOKEN_EXPIRED : code;
            provider.getUserInfoListener().onFailure(code, errorMessage.toString());
        }
    }
}
