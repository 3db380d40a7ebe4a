/*
 * Hosts the WeChat SDK callback screen. onCreate builds an IWXAPI with the app id stored in
 * ShareConfig for SharePlatform.Weixin, registers it, and passes the launch intent to handleIntent
 * with this activity as the event handler. onNewIntent does the same for intents that reach a
 * running instance. Requests are ignored, and any response closes the screen through onResp.
 */
package android.feiben.share.weixin;

import android.app.Activity;
import android.content.Intent;
import android.feiben.share.ShareConfig;
import android.feiben.share.SharePlatform;
import android.os.Bundle;

import com.tencent.mm.sdk.openapi.BaseReq;
import com.tencent.mm.sdk.openapi.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class BaseWXEntryActivity extends Activity implements IWXAPIEventHandler {

	private IWXAPI wxApi;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		wxApi = WXAPIFactory.createWXAPI(this, ShareConfig.getAppId(SharePlatform.Weixin), true);
		wxApi.registerApp(ShareConfig.getAppId(SharePlatform.Weixin));
		wxApi.handleIntent(getIntent(), this);
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		wxApi.handleIntent(intent, this);
	}
	
	@Override
	public void onReq(BaseReq req) {
	
	}

	@Override
	public void onResp(BaseResp resp) {
		finish();
	}

}
