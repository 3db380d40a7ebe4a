/*
 * Toggles the Platform.QQ login state on click. When already authorized, it logs out, relabels the
 * button and clears the result text. Otherwise it starts login, and QqLoginListener handles the
 * outcome.
 */
package android.drarazo.social.demo;

import android.drarazo.social.auth.Platform;
import android.view.View;

class QqButtonListener implements View.OnClickListener {
    final DemoActivity activity;

    QqButtonListener(DemoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.authManager.isAuthorized(Platform.QQ)) {
            activity.authManager.logout(Platform.QQ);
            activity.updateQqButton();
            activity.resultView.setText("");
        } else {
            activity.loginQq();
        }
    }
}
