/*
 * Receives the social profile lookup for LoginFragment and calls the fragment's requestUserInfo at
 * the end, whether the lookup succeeded or failed. On success it first copies six profile fields
 * into the existing userSession.
 */
package com.bratetor.ui.fragment;

import android.drarazo.social.auth.UserInfo;
import android.drarazo.social.auth.UserInfoCallback;

import com.misalia.android.logger.Logger;

class UserInfoListener implements UserInfoCallback {

	final LoginFragment fragment;

	UserInfoListener(LoginFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onFailure(int errorCode, String errorMessage) {
		Logger.log("userinfo onFailure. errorCode=" + errorCode
				+ ",errorMessage=" + errorMessage);

		// On failure userSession is left untouched, and requestUserInfo still runs.
		this.fragment.requestUserInfo();
	}

	@Override
	public void onSuccess(UserInfo userInfo) {
		Logger.log("userinfo onSuccess. username=" + userInfo.getNickname()
				+ ",birthday=" + userInfo.getExtraInfo() + ",city=" + userInfo.getCity()
				+ ",province=" + userInfo.getProvince() + ",sex=" + userInfo.getGender()
				+ ",headUrl=" + userInfo.getAvatarUrl());

		// userSession is not created here, so it must already be non-null, as an AuthListener's
		// onSuccess leaves it; otherwise this throws NullPointerException.
		this.fragment.userSession.nickname = userInfo.getNickname();
		this.fragment.userSession.extraInfo = userInfo.getExtraInfo();
		this.fragment.userSession.city = userInfo.getCity();
		this.fragment.userSession.province = userInfo.getProvince();
		this.fragment.userSession.gender = userInfo.getGender();
		this.fragment.userSession.avatarUrl = userInfo.getAvatarUrl();

		this.fragment.requestUserInfo();
	}
}
