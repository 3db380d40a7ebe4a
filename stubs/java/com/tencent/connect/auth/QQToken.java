// Stand-in for the QQ connect SDK (com.tencent.connect): the app id and session of QQ requests.
// Sign-in never succeeds here, so it holds the app id only.
package com.tencent.connect.auth;

/**
 * The token QQ API requests are made with.
 */
public class QQToken {

    private final String appId;

    public QQToken(String appId) {
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }
}
