/*
 * Completes the user-info request started by DemoActivity.startLogin. It appends either the
 * profile fields or the error to the existing result text, then dismisses the progress dialog that
 * startLogin created and stored in the activity.
 */
package android.drarazo.social.demo;

import android.drarazo.social.auth.UserInfo;
import android.drarazo.social.auth.UserInfoCallback;

class UserInfoListener implements UserInfoCallback {

    final DemoActivity activity;

    UserInfoListener(DemoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(UserInfo userInfo) {

        StringBuilder sb = new StringBuilder();
        // Starts from the current text so the login details written earlier stay above; a blank
        // line separates the two blocks.
        sb.append(activity.resultView.getText().toString());

        sb.append("\n\n").append("userinfo onSuccess. ")
                .append("\nusername=").append(userInfo.getNickname())
                .append("\ncity=").append(userInfo.getCity())
                .append("\nprovince=").append(userInfo.getProvince())
                .append("\nsex=").append(userInfo.getGender())
                .append("\nheadUrl=").append(userInfo.getAvatarUrl());

        activity.resultView.setText(sb.toString());
        // Relies on startLogin having assigned progressDialog before this request was made.
        activity.progressDialog.dismiss();
    }

    @Override
    public void onFailure(int errorCode, String errorMessage) {
        StringBuilder sb = new StringBuilder();
        sb.append(activity.resultView.getText().toString());

        // Unlike the success block, the error fields share one line and are separated by a comma.
        sb.append("\n\n").append("userinfo onFailure. ")
                .append("errorCode=").append(errorCode)
                .append(",errorMessage=").append(errorMessage);

        activity.resultView.setText(sb.toString());
        activity.progressDialog.dismiss();
    }
}
