/*
 * Keeps one app-wide instance that routes login, user-info, logout and activity results to a
 * single current AuthPlatform. providerFor reuses the current provider when it already serves the
 * requested platform and otherwise replaces it. Switching platforms therefore drops the previous
 * provider together with its listeners. Stored tokens are read and removed through AuthTokenStore.
 * Platform results reach the current provider through onActivityResult (used by Weibo SSO) or
 * onWeixinResponse (called from the WeChat callback activity).
 */
package android.drarazo.social.auth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.drarazo.social.apps.PackageUtils;

/**
 * 提供授权认证功能。
 *
 */
public final class SocialAuthManager {
    public static String TAG = "FBAuthorization";
    /**
     * 第三方SDK返回的错误码。
     */
    public static int ERROR_SDK = 1000;

    /**
     * 授权错误码。
     */
    public static int ERROR_AUTH = 1005;

    /**
     * 授权时返回的数据有问题。
     */
    public static int ERROR_ILLEGAL_RESPONSE = 1006;

    /**
     * 普通错误码。
     */
    public static int ERROR_GENERIC = 1010;

    /**
     * 本地没有保存access token。
     */
    public static int ERROR_NO_TOKEN = 1011;

    /**
     * access token过期。
     */
    public static int ERROR_TOKEN_EXPIRED = 1013;

    /**
     * The only provider that results are routed to; providerFor replaces it when the platform
     * changes.
     */
    private AuthPlatform provider;

    private Context context;

    private static SocialAuthManager instance;

    private SocialAuthManager(Context context) {
        this.context = context;
    }

    /**
     * 返回单例对象。
     *
     * @param context 上下文。
     * @return 返回授权管理类实例对象。
     */
    public static synchronized SocialAuthManager getInstance(Context context) {
        // Stores the application context, so the instance does not keep the Activity passed in.
        // Later calls ignore their context argument.
        if (instance == null)
            instance = new SocialAuthManager(context.getApplicationContext());
        return instance;
    }

    /**
     * 进行第三方授权, 支持的第三方授权平台有Weixin，Weibo, QQ。获取授权用户的access token、open id等信息。
     *
     * @param activity 一般是传递正在使用的对象。
     * @param provider 第三方授权平台。
     * @param listener 授权回调。
     * @see Platform
     */
    public void authorize(Activity activity, Platform provider, AuthListener listener) {
        this.provider = providerFor(provider);
        if (this.provider != null) this.provider.authorize(activity, listener);
    }

    /**
     * 获取授权用户信息。
     *
     * @param provider 第三方授权平台。
     * @param callback 获取授权用户信息回调。
     * @see Platform
     */
    public void authorize(Platform provider, UserInfoCallback callback) {
        // This overload fetches user info with the provider's in-memory or stored token; it does
        // not start a login.
        this.provider = providerFor(provider);
        if (this.provider != null) this.provider.fetchUserInfo(callback);
    }

    /**
     * Creates a provider only when the current one is missing or of another type. For example,
     * asking for QQ while a WeixinAuthProvider is current creates a QQAuthProvider and drops the
     * Weixin one. For null, the current provider is returned unchanged.
     */
    private AuthPlatform providerFor(Platform provider) {
        if (provider == Platform.SinaWeibo) {
            if (this.provider == null || !(this.provider instanceof SinaWeiboAuthProvider))
                this.provider = new SinaWeiboAuthProvider(context);
        } else if (provider == Platform.QQ) {
            if (this.provider == null || !(this.provider instanceof QQAuthProvider))
                this.provider = new QQAuthProvider(context);
        } else if (provider == Platform.Weixin) {
            if (this.provider == null || !(this.provider instanceof WeixinAuthProvider))
                this.provider = new WeixinAuthProvider(context);
        }
        return this.provider;
    }

    /**
     * 检测是否授权过第三方平台。
     *
     * @param provider 第三方授权平台。
     * @return 返回true表示已经授权过，而且access token没有过期。
     * @see Platform
     */
    public boolean isAuthorized(Platform provider) {
        AuthRecord record = AuthTokenStore.getInstance(context).get(provider);
        return record != null && !record.isExpired();
    }

    /**
     * 清除第三方授权登录用户的access token。
     *
     * @param provider 第三方授权平台。
     * @see Platform
     */
    public void logout(Platform provider) {
        // The stored record is removed before the provider clears its SDK session; the Weixin and
        // Weibo providers clear nothing further.
        AuthTokenStore.getInstance(context).remove(provider);
        AuthPlatform authPlatform = providerFor(provider);
        if (authPlatform != null)
            authPlatform.clearAuth();
    }

    /**
     * 清空所有保存的第三方授权登录过的access token。
     */
    public boolean logoutAll() {
        Platform[] providers = Platform.values();
        // Each platform replaces the current provider in turn, so afterwards the QQ provider, the
        // last enum value, is current.
        for (Platform provider : providers) {
            AuthPlatform authPlatform = providerFor(provider);
            if (authPlatform != null)
                authPlatform.clearAuth();
        }
        // Returns whatever the store reports for clearing all records.
        return AuthTokenStore.getInstance(context).clear();
    }

    /**
     * 授权后收到的回调函数，一般请放在宿主Activity的onActivityResult(int, int, Intent) 函数里面。
     *
     * @param requestCode 请求code。
     * @param resultCode  结果值。
     * @param data        返回数据。
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Must be called from the host Activity so the Weibo SSO handler receives its result; the
        // Weixin and QQ providers ignore it.
        if (provider != null) provider.onActivityResult(requestCode, resultCode, data);
    }

    public void onWeixinResponse(com.tencent.mm.opensdk.modelmsg.SendAuth.Resp response) {
        // A WeChat response that arrives while another platform's provider is current is dropped.
        if (provider != null && provider instanceof WeixinAuthProvider)
            ((WeixinAuthProvider) provider).onWeixinResponse(response);
    }

    /**
     * 下面这些平台在访问之前，最好使用该方法检查一下是否可用。<br/>
     * {@link Platform#Weixin}：检查是否安装了微信（客户端）。
     *
     * @param platform 第三方授权平台。
     * @return 平台可用返回true，platform为null时返回false。
     */
    public boolean isPlatformAvailable(Platform platform) {
        // Only Weixin is checked against installed apps; every other platform is reported
        // available.
        if (platform == null) return false;
        else if (platform == Platform.Weixin) return PackageUtils.isWeChatInstalled(context);
        else return true;
    }
}
