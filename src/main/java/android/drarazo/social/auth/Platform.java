/*
 * The three login platforms; SocialAuthManager creates one provider type per value.
 */
package android.drarazo.social.auth;

/**
 * 支持的第三方授权平台。
 */
public enum Platform {
    Weixin, SinaWeibo, QQ
}
