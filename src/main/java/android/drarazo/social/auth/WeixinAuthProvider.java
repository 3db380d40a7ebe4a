/*
 * Runs WeChat login as a chain of asynchronous steps that share the token, state and
 * progressDialog fields. authorize sends an SDK auth request tagged with a random state. The reply
 * comes back through onWeixinResponse, which checks the state and exchanges the code in
 * requestAccessToken. onSuccess, keyed by action id, turns the access-token reply into an
 * AccessToken and calls requestRefreshToken. On the refresh reply it updates the token and calls
 * saveToken, which stores it and notifies the listener. fetchUserInfo reads the token held by this
 * object, so it needs a completed authorization in the same instance first.
 */
package android.drarazo.social.auth;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;

import com.bratetor.android.api.ApiCallback;
import com.bratetor.android.api.ApiRequest;
import com.bratetor.android.api.CacheType;
import com.bratetor.android.api.DownloadManager;
import com.bratetor.android.api.errors.ApiException;
import com.bratetor.android.device.RandomUtil;
import com.misalia.android.logger.Logger;

import org.json.JSONObject;

public class WeixinAuthProvider extends AuthPlatform implements ApiCallback {
    /**
     * Action ids passed to fetchAsync and handed back to onSuccess and onFailure to tell which
     * request replied.
     */
    private static final int ACTION_ACCESS_TOKEN = 1;
    private static final int ACTION_REFRESH_TOKEN = 2;
    private static final int ACTION_USER_INFO = 3;
    /**
     * Set by the access-token reply and updated by the refresh reply; saveToken and fetchUserInfo
     * read it.
     */
    private AccessToken token;
    private Dialog progressDialog;
    /**
     * Random value sent with the auth request. onWeixinResponse accepts a reply only when its
     * state equals this value, and clears it on acceptance.
     */
    private String state;

    public WeixinAuthProvider(Context context) {
        super(context);
    }

    @Override
    public void authorize(Activity activity, AuthListener listener) {
        if (AuthConfig.getAppId(Platform.Weixin) == null)
            throw new IllegalArgumentException("Weixin AppID is null.");
        if (AuthConfig.getAppSecret(Platform.Weixin) == null)
            throw new IllegalArgumentException("Weixin Secret is null.");
        setListener(listener);

        com.tencent.mm.opensdk.openapi.IWXAPI api = com.tencent.mm.opensdk.openapi.WXAPIFactory.createWXAPI(activity, AuthConfig.getAppId(Platform.Weixin), false);
        api.registerApp(AuthConfig.getAppId(Platform.Weixin));

        com.tencent.mm.opensdk.modelmsg.SendAuth.Req request = new com.tencent.mm.opensdk.modelmsg.SendAuth.Req();
        request.scope = AuthConfig.getScope(Platform.Weixin);
        // The same random value goes into the request and into state, so the reply can be matched
        // to this request.
        request.state = this.state = RandomUtil.randomUuid();

        // If WeChat is not installed, sendReq is never called and the listener gets ERROR_SDK; a
        // false result from sendReq fails the same way. Otherwise nothing more happens here until
        // the reply reaches onWeixinResponse.
        if (!(api.isWXAppInstalled() && api.sendReq(request)) && getListener() != null)
            getListener().onFailure(SocialAuthManager.ERROR_SDK, "weixin not installed.");
    }

    @Override
    public void fetchUserInfo(UserInfoCallback callback) {
        setUserInfoListener(callback);
        // Precondition: token must already be set by an authorization completed on this object,
        // because its token and openid build the URL.
        StringBuffer url = new StringBuffer();
        url.append("https://api.weixin.qq.com/sns/userinfo?access_token=").append(token.getAccessToken()).append("&openid=")
                .append(token.getOpenId());
        // All three requests use the same settings, with the cache turned off.
        ApiRequest request = new ApiRequest(CacheType.api, url.toString())
                .setAuthLevel(0).setExpires(-3L).setUseCache(false);
        DownloadManager.getInstance(getContext()).fetchAsync(ACTION_USER_INFO, request, this);
    }

    @Override
    public void clearAuth() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onSuccess(int actionId, ApiRequest request, Object result) {
        // Access-token reply: checkResponseError rejects error bodies, then expires_in seconds
        // become an absolute time in ms. For example, 7200 gives now + 7,200,000.
        if (actionId == ACTION_ACCESS_TOKEN) {
            try {
                String response = (String) result;
                checkResponseError(response);

                JSONObject jsonObject = new JSONObject(response);
                this.token = new AccessToken();
                this.token.setExpiresAt(System.currentTimeMillis() + jsonObject.optLong("expires_in") * 1000L);
                this.token.setAccessToken(jsonObject.optString("access_token"));
                this.token.setOpenId(jsonObject.optString("openid"));

                // getString throws when refresh_token is missing, and the catch then reports
                // ERROR_AUTH. On success the progress dialog stays up until the refresh reply
                // arrives.
                String refreshToken = jsonObject.getString("refresh_token");
                requestRefreshToken(refreshToken);
            } catch (Exception e) {
                Logger.e(e, null);
                dismissProgress();
                if (getListener() != null)
                    getListener().onFailure(SocialAuthManager.ERROR_AUTH, "illegal response. " + result);
            }
        } else if (actionId == ACTION_REFRESH_TOKEN) {
            // The refresh reply ends the flow, so the dialog is dismissed before parsing.
            dismissProgress();
            try {
                String str = (String) result;
                checkResponseError(str);
                JSONObject jsonObject = new JSONObject(str);
                // Values from the refresh reply replace those from the access-token reply in the
                // same AccessToken object.
                this.token.setExpiresAt(System.currentTimeMillis() + jsonObject.optLong("expires_in") * 1000L);
                this.token.setAccessToken(jsonObject.optString("access_token"));
                this.token.setOpenId(jsonObject.optString("openid"));

                saveToken();
            } catch (Exception e) {
                // The parse happens before any setter runs, so after a bad refresh reply the token
                // from the access-token step is saved and reported unchanged.
                Logger.e(e, null);
                saveToken();
            }
        } else if (actionId == ACTION_USER_INFO) {
            try {
                String response = (String) result;
                checkResponseError(response);

                JSONObject jsonObject = new JSONObject(response);
                UserInfo userInfo = new UserInfo();
                userInfo.setNickname(jsonObject.optString("nickname"));
                userInfo.setAvatarUrl(jsonObject.optString("headimgurl"));
                userInfo.setProvince(jsonObject.optString("province"));
                userInfo.setCity(jsonObject.optString("city"));
                // WeChat sex is compared as text: "1" maps to MAN, "2" to WOMAN, and anything else
                // leaves gender unset.
                String sex = jsonObject.optString("sex");
                if (sex != null) {
                    if (sex.equals("1")) {
                        userInfo.setGender(Gender.MAN);
                    } else if (sex.equals("2")) {
                        userInfo.setGender(Gender.WOMAN);
                    }
                }

                if (getUserInfoListener() != null)
                    getUserInfoListener().onSuccess(userInfo);
            } catch (Exception e) {
                Logger.e(e, null);
                if (getUserInfoListener() != null)
                    getUserInfoListener().onFailure(SocialAuthManager.ERROR_SDK, "request user info failure.");
            }
        }
    }

    @Override
    public void onFailure(int actionId, ApiRequest request, ApiException e) {
        // Every failed request dismisses the dialog first. dismissProgress ignores errors, so this
        // also runs for the user-info request, which never shows the dialog.
        dismissProgress();

        if (actionId == ACTION_ACCESS_TOKEN) {
            if (getListener() != null)
                getListener().onFailure(SocialAuthManager.ERROR_AUTH, "request access_code failure.");
        } else if (actionId == ACTION_REFRESH_TOKEN) {
            // A failed refresh still completes the login with the token from the access-token
            // step.
            saveToken();
        } else if (actionId == ACTION_USER_INFO) {
            if (getUserInfoListener() != null)
                getUserInfoListener().onFailure(SocialAuthManager.ERROR_SDK, "request user info failure.");
        }
    }

    /**
     * Called through SocialAuthManager.onWeixinResponse from the WeChat callback activity.
     */
    public void onWeixinResponse(com.tencent.mm.opensdk.modelmsg.SendAuth.Resp response) {
        switch (response.errCode) {
            case Constants.ERR_OK:
                String code = response.code;
                // Rejects a reply whose state differs from the one sent, or any reply when no
                // request is pending.
                if (state == null || !state.equals(response.state)) {
                    if (getListener() != null)
                        getListener().onFailure(SocialAuthManager.ERROR_ILLEGAL_RESPONSE, "state mismatch.");
                } else if (response.code == null || response.code.length() == 0) {
                    if (getListener() != null)
                        getListener().onFailure(SocialAuthManager.ERROR_ILLEGAL_RESPONSE, "code is null.");
                } else {
                    // Clearing state before the exchange makes a second reply with the same state
                    // fail the check above.
                    state = null;
                    requestAccessToken(code);
                }
                break;
            case Constants.ERR_USER_CANCEL:
                if (getListener() != null) getListener().onCancel();
                break;
            default:
                if (getListener() != null) {
                    getListener().onFailure(SocialAuthManager.ERROR_AUTH, "errorCode=" + response.errCode + ","
                            + "errorMsg=" + response.errStr);
                }
                break;
        }
    }

    /**
     * Result codes compared with response.errCode: 0 for success and -2 for a user cancel. Any
     * other code is reported as ERROR_AUTH.
     */
    private static final class Constants {
        private static final int ERR_OK = 0;
        private static final int ERR_USER_CANCEL = -2;
    }

    /**
     * Exchanges the authorization code for a token, sending the app id and secret in the query.
     * Shows the progress dialog, which stays up until the refresh step or a failure.
     */
    private void requestAccessToken(String code) {
        showProgress();
        StringBuffer requestUrl = new StringBuffer();
        requestUrl.append("https://api.weixin.qq.com/sns/oauth2/access_token?appid=").append(AuthConfig.getAppId(Platform.Weixin))
                .append("&secret=").append(AuthConfig.getAppSecret(Platform.Weixin)).append("&code=").append(code)
                .append("&grant_type=authorization_code");
        ApiRequest request = new ApiRequest(CacheType.api, requestUrl.toString())
                .setAuthLevel(0).setExpires(-3L).setUseCache(false);
        DownloadManager.getInstance(getContext()).fetchAsync(ACTION_ACCESS_TOKEN, request, this);
    }

    /**
     * Runs only after a successful access-token reply, and both its success and its failure end in
     * saveToken.
     */
    private void requestRefreshToken(String refreshToken) {
        StringBuffer requestRefreshToken = new StringBuffer();
        requestRefreshToken.append("https://api.weixin.qq.com/sns/oauth2/refresh_token?appid=").append(AuthConfig.getAppId(Platform.Weixin))
                .append("&refresh_token=").append(refreshToken).append("&grant_type=refresh_token");
        ApiRequest request = new ApiRequest(CacheType.api, requestRefreshToken.toString())
                .setAuthLevel(0).setExpires(-3L).setUseCache(false);
        DownloadManager.getInstance(getContext()).fetchAsync(ACTION_REFRESH_TOKEN, request, this);
    }

    /**
     * Treats any body containing the substring errcode or errmsg as an error, wherever it appears.
     * The thrown Exception is caught by the onSuccess branches.
     */
    private void checkResponseError(String response) throws Exception {
        if (response.indexOf("errcode") >= 0 || response.indexOf("errmsg") >= 0) {
            throw new Exception("error response");
        }
    }

    /**
     * Stores the token under Platform.Weixin before notifying the listener.
     */
    private void saveToken() {
        AuthTokenStore.getInstance(getContext()).save(Platform.Weixin, token);
        if (getListener() != null) getListener().onSuccess(token);
    }

    /**
     * Creates the dialog once on the provider's Context and reuses it; errors from show are
     * ignored.
     */
    public synchronized void showProgress() {
        if (progressDialog == null) progressDialog = new ProgressDialog(getContext());
        try {
            progressDialog.show();
        } catch (Exception e) {
        }
    }

    /**
     * Errors from dismiss are ignored, including the case where no dialog has been created yet.
     */
    public synchronized void dismissProgress() {
        try {
            progressDialog.dismiss();
        } catch (Exception e) {
        }
    }

}
