package android.drarazo.social.auth;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * 微信回调的{@link Activity}.
 *
 */
public class BaseWXEntryActivity extends Activity implements com.tencent.mm.sdk.h.b_2 {
    private com.tencent.mm.sdk.h.a_2 api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = com.tencent.mm.sdk.h.e.a(this, AuthConfig.getAppId(Platform.Weixin), true);
        api.a(AuthConfig.getAppId(Platform.Weixin));
        api.a(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.a(intent, this);
    }

    @Override
    public void a(com.tencent.mm.sdk.e.a_2 req) {
    }

    @Override
    public void a(com.tencent.mm.sdk.e.b_2 resp) {
        if (resp instanceof com.tencent.mm.sdk.modelmsg.i) {
            SocialAuthManager.getInstance(this).onWeixinResponse((com.tencent.mm.sdk.modelmsg.i) resp);
        }
        this.finish();
    }
}
