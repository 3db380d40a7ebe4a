/*
 * Reports the outcome of a Platform.QQ authorization in the demo's result view. Only success
 * relabels the button and goes on to the user-info request; failure and cancel just replace the
 * text and leave the button label as it was.
 */
package android.drarazo.social.demo;

import android.drarazo.social.auth.AccessToken;
import android.drarazo.social.auth.AuthListener;
import android.drarazo.social.auth.Platform;

class QqLoginListener implements AuthListener {
    final DemoActivity activity;

    QqLoginListener(DemoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(AccessToken accessToken) {
        StringBuilder sb = new StringBuilder();
        sb.append("qqzone login onSuccess. ")
                .append("\nid=").append(accessToken.getOpenId())
                .append("\ntoken=").append(accessToken.getAccessToken())
                .append("\nexpired=").append(accessToken.getExpiresAt());

        // Set before startLogin because UserInfoListener appends to whatever text the view holds
        // when it runs, which keeps the token lines above the user details.
        activity.resultView.setText(sb.toString());
        activity.updateQqButton();
        activity.startLogin(Platform.QQ);
    }


    @Override
    public void onFailure(int errorCode, String errorMessage) {
        StringBuilder sb = new StringBuilder();
        sb.append("qqzone login onFailure. ")
                .append("\nerrorCode=").append(errorCode)
                .append("\nerrorMessage=").append(errorMessage);

        activity.resultView.setText(sb.toString());
    }

    @Override
    public void onCancel() {
        activity.resultView.setText("qqzone login onCancel");
    }
}
