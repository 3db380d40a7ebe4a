/*
 * Prepares social auth through LoginActivity, then lets the base WeChat entry activity run.
 */
package com.bratetor.wxapi;

import android.drarazo.social.auth.BaseWXEntryActivity;
import android.os.Bundle;

import com.bratetor.ui.activity.LoginActivity;

/**
 * 微信授权登录的回调页面, 微信按 包名.wxapi.WXEntryActivity 找到它。
 */
public class WXEntryActivity extends BaseWXEntryActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 进程可能由微信回调新建, 此时授权参数尚未设置
        LoginActivity.setupSocialAuth(this);
        // Runs after setup so the base onCreate finds auth configured.
        super.onCreate(savedInstanceState);
    }
}
