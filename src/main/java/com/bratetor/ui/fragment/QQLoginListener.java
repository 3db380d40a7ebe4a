/*
 * Receives the QQ authorisation outcome for LoginFragment. A cancel is only logged, and a failure
 * is logged and shown as a toast. On success the fragment's userSession is replaced with a new
 * SocialLoginInfo that holds the token, and then loginWithPlatform is called.
 */
package com.bratetor.ui.fragment;

import android.drarazo.social.auth.AccessToken;
import android.drarazo.social.auth.AuthListener;
import android.drarazo.social.auth.Platform;

import com.bratetor.mama.common.util.ToastUtils;
import com.bratetor.model.SocialLoginInfo;
import com.misalia.android.logger.Logger;

class QQLoginListener implements AuthListener {
	final LoginFragment fragment;

	QQLoginListener(LoginFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onCancel() {
		Logger.log("QQ login onCancel");
	}

	@Override
	public void onFailure(int errorCode, String errorMessage) {
		Logger.log("QQ login onFailure. errorCode=" + errorCode
				+ ",errorMessage=" + errorMessage);

		ToastUtils.showToast(fragment.getActivity(), 2131099994);
	}

	@Override
	public void onSuccess(AccessToken token) {
		Logger.log("QQ login onSuccess. id=" + token.getOpenId()
				+ ",expired=" + token.getExpiresAt());

		// A new object is made on each success, so values from an earlier session are not reused.
		this.fragment.userSession = new SocialLoginInfo();
		this.fragment.userSession.platform = Platform.QQ;
		this.fragment.userSession.accessToken = token.getAccessToken();
		this.fragment.userSession.expiresIn = token.getExpiresAt();
		this.fragment.userSession.openId = token.getOpenId();
		// userSession is fully filled before this call, so any code reached from it that reads
		// userSession sees this token and openId.
		this.fragment.loginWithPlatform(Platform.QQ);
	}
}
