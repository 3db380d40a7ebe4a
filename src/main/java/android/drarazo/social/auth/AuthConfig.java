package android.drarazo.social.auth;

import android.graphics.Bitmap;

import java.util.HashMap;
import java.util.Map;

/**
 * 微信, 微博, QQ的appid, appsecret等信息都需要在这里设置。<br/>
 * Weixin,SinaWeibo,QQ SDK的使用所需要的参数也都需要设置。<br/>
 *
 * @see Platform
 */
public class AuthConfig {
    private static final Map<Platform, String> appIds = new HashMap<Platform, String>();
    private static final Map<Platform, String> appSecrets = new HashMap<Platform, String>();
    private static final Map<Platform, String> redirectUrls = new HashMap<Platform, String>();

    public static int avatarSize = 150;

    public static Bitmap.CompressFormat avatarFormat = Bitmap.CompressFormat.JPEG;

    /**
     * 设置app id的值。
     *
     * @param platform 所属的支持平台。
     * @param appId    微信，微博或者QQ的app id。
     */
    public static void setAppId(Platform platform, String appId) {
        appIds.put(platform, appId);
    }

    /**
     * 返回设置的app id值。
     *
     * @param platform 所属的支持平台。
     * @return 返回app id值。
     */
    public static String getAppId(Platform platform) {
        return appIds.get(platform);
    }

    /**
     * 设置app secret值。
     *
     * @param platform  所属的支持平台。
     * @param appSecret 微信，微博或者QQ的app secret。
     */
    public static void setAppSecret(Platform platform, String appSecret) {
        appSecrets.put(platform, appSecret);
    }

    /**
     * 返回设置的app secret值。
     *
     * @param platform 所属的支持平台。
     * @return 返回微信，微博或者QQ的app secret。
     */
    public static String getAppSecret(Platform platform) {
        return appSecrets.get(platform);
    }

    /**
     * 设置redirect url值。新浪微博授权时需要。
     *
     * @param platform    所属的支持平台。
     * @param redirectUrl 授权回调地址。
     */
    public static void setRedirectUrl(Platform platform, String redirectUrl) {
        redirectUrls.put(platform, redirectUrl);
    }

    /**
     * 返回redirect url的值。
     *
     * @param platform 所属的支持平台。
     * @return 授权回调地址。
     */
    public static String getRedirectUrl(Platform platform) {
        return redirectUrls.get(platform);
    }

    /**
     * 不支持设置scope。
     */
    public static void setScope(Platform platform, String scope) {
        throw new UnsupportedOperationException();
    }

    /**
     * 1、QQ取值是all；2、如果是微博，取值是email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write； 3、如果是微信，取值是snsapi_userinfo。
     *
     * @param platform 所属的支持平台。
     * @return 授权scope，其它平台返回null。
     */
    public static String getScope(Platform platform) {
        if (platform == Platform.SinaWeibo) {
            return "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write";
        } else if (platform == Platform.QQ) {
            return "all";
        } else if (platform == Platform.Weixin) {
            return "snsapi_userinfo";
        } else {
            return null;
        }
    }
}
