/*
 * Toggles the Platform.SinaWeibo login state on click. When already authorized, it logs out,
 * relabels the button and clears the result text. Otherwise it starts login, and SinaLoginListener
 * handles the outcome.
 */
package android.drarazo.social.demo;

import android.drarazo.social.auth.Platform;
import android.view.View;

class SinaButtonListener implements View.OnClickListener {
    final DemoActivity activity;

    SinaButtonListener(DemoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.authManager.isAuthorized(Platform.SinaWeibo)) {
            activity.authManager.logout(Platform.SinaWeibo);
            activity.updateSinaButton();
            activity.resultView.setText("");
        } else {
            activity.loginSina();
        }
    }
}
