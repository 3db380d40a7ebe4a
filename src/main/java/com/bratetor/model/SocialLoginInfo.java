package com.bratetor.model;

import android.drarazo.social.auth.Gender;
import android.drarazo.social.auth.Platform;

/**
 * What a third-party sign-in gave back: the platform's token, then the profile read with it. The
 * server turns it into an account of this app.
 */
public class SocialLoginInfo {

    public Platform platform;

    public String openId;

    public String accessToken;

    public long expiresIn;

    public String nickname;

    public String avatarUrl;

    public Gender gender;

    public String province;

    public String city;

    public String extraInfo;
}
