/*
 * Login screen: it hosts LoginFragment under a titled bar with a back button. Before the base
 * onCreate, it registers the QQ, Weixin and Sina Weibo settings that social sign-in needs.
 */
package com.bratetor.ui.activity;

import android.content.Context;
import android.drarazo.social.auth.AuthConfig;
import android.drarazo.social.auth.Platform;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.bratetor.R;
import com.bratetor.helper.ActivityLauncher;
import com.bratetor.mama.common.ui.activity.BaseSinglePaneActivity;
import com.bratetor.ui.fragment.LoginFragment;

public class LoginActivity extends BaseSinglePaneActivity {

    public static void launch(Context context) {
        ActivityLauncher.start(context, LoginActivity.class);
    }

    /**
     * QQ、微信、微博授权登录所需的app id等参数, 取自字符串资源。
     */
    public static void setupSocialAuth(Context context) {
        // Needs only a Context, so it can run outside this activity. Each value is read from a
        // string resource.
        AuthConfig.setAppId(Platform.QQ, context.getString(R.string.social_qq_app_id));
        AuthConfig.setAppId(Platform.Weixin, context.getString(R.string.social_weixin_app_id));
        AuthConfig.setAppSecret(Platform.Weixin, context.getString(R.string.social_weixin_app_secret));
        AuthConfig.setAppId(Platform.SinaWeibo, context.getString(R.string.social_weibo_app_key));
        AuthConfig.setRedirectUrl(Platform.SinaWeibo, context.getString(R.string.social_weibo_redirect_url));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so the platform settings are in place before any base-class
        // setup.
        setupSocialAuth(this);
        super.onCreate(savedInstanceState);
        getTitleBar().setTitle(2131099989);
        getTitleBar().setDisplayBackButton(true);
    }

    @Override
    protected Fragment createFragment() {
        return new LoginFragment();
    }
}
