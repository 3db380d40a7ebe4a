/*
 * Activity that receives WeChat SDK callbacks: each incoming intent is passed to the IWXAPI, which
 * calls onReq or onResp. Login replies are forwarded to SocialAuthManager, which hands them on to
 * the current WeixinAuthProvider, and the activity then closes.
 */
package android.drarazo.social.auth;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * 微信回调的{@link Activity}.
 *
 */
public class BaseWXEntryActivity extends Activity implements com.tencent.mm.opensdk.openapi.IWXAPIEventHandler {
    private com.tencent.mm.opensdk.openapi.IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = com.tencent.mm.opensdk.openapi.WXAPIFactory.createWXAPI(this, AuthConfig.getAppId(Platform.Weixin), true);
        api.registerApp(AuthConfig.getAppId(Platform.Weixin));
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest callback intent.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(com.tencent.mm.opensdk.modelbase.BaseReq req) {
    }

    @Override
    public void onResp(com.tencent.mm.opensdk.modelbase.BaseResp resp) {
        if (resp instanceof com.tencent.mm.opensdk.modelmsg.SendAuth.Resp) {
            SocialAuthManager.getInstance(this).onWeixinResponse((com.tencent.mm.opensdk.modelmsg.SendAuth.Resp) resp);
        }
        // Finishes after any response, not only after login replies.
        this.finish();
    }
}
