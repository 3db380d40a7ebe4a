/*
 * Demo screen that builds its layout in code and lets the user log in to and out of Platform.QQ
 * and Platform.SinaWeibo through a shared SocialAuthManager. Clicks go to the button listener
 * classes, which either log out or call loginQq/loginSina. A successful login then calls
 * startLogin to fetch user info, and that request's listener appends to resultView and dismisses
 * the progress dialog. The listeners reach the manager, the views and the dialog through this
 * activity's package-visible fields.
 */
package android.drarazo.social.demo;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.drarazo.social.auth.AuthConfig;
import android.drarazo.social.auth.Platform;
import android.drarazo.social.auth.SocialAuthManager;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 社交登录演示页面
 */
public class DemoActivity extends Activity {

    SocialAuthManager authManager;
    TextView resultView;

    ProgressDialog progressDialog;

    private Button qqButton;
    private Button sinaButton;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        AuthConfig.setAppId(Platform.SinaWeibo, "YOUR_SINA_WEIBO_APP_ID");
        AuthConfig.setRedirectUrl(Platform.SinaWeibo, "http://www.social.example");
        AuthConfig.setAppId(Platform.QQ, "YOUR_QQ_APP_ID");

        // Must be assigned before buildUi, because buildUi calls updateQqButton and
        // updateSinaButton, and both query the manager.
        authManager = SocialAuthManager.getInstance(this);

        buildUi();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded so the manager can finish an authorization started with
        // authorize(this, …). The null check skips forwarding if onCreate has not yet set the
        // manager.
        if (authManager != null) {
            authManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void buildUi() {
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        setContentView(linearLayout);

        resultView = new TextView(this);
        linearLayout.addView(resultView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        qqButton = new Button(this);
        updateQqButton();
        qqButton.setOnClickListener(new QqButtonListener(this));
        linearLayout.addView(qqButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        sinaButton = new Button(this);
        updateSinaButton();
        sinaButton.setOnClickListener(new SinaButtonListener(this));
        linearLayout.addView(sinaButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

    }

    final void updateQqButton() {
        if (authManager.isAuthorized(Platform.QQ)) {
            qqButton.setText("QZone logout");
        } else {
            qqButton.setText("QZone login");
        }
    }

    final void updateSinaButton() {
        if (authManager.isAuthorized(Platform.SinaWeibo)) {
            sinaButton.setText("SinaWeibo logout");
        } else {
            sinaButton.setText("SinaWeibo login");
        }
    }

    final void loginQq() {
        authManager.authorize(this, Platform.QQ, new QqLoginListener(this));
    }

    final void loginSina() {
        authManager.authorize(this, Platform.SinaWeibo, new SinaLoginListener(this));
    }

    /**
     * Each call replaces progressDialog with a new dialog that is already showing.
     * UserInfoListener dismisses whichever dialog the field holds when its callback runs. This
     * uses the two-argument authorize, which does not take this activity.
     */
    final void startLogin(Platform platform) {
        progressDialog = new ProgressDialog(this);
        progressDialog.show();
        authManager.authorize(platform, new UserInfoListener(this));
    }

}
