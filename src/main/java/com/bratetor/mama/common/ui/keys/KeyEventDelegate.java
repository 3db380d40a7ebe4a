/*
 * Gives an activity's parent, when it is embedded in one such as a tab host, the first chance to
 * consume a key press; BaseActivity.onKeyDown falls back to normal handling when this returns
 * false.
 */
package com.bratetor.mama.common.ui.keys;

import android.app.Activity;
import android.view.KeyEvent;

public class KeyEventDelegate {
    public static KeyEventDelegate create(Activity activity) {
        return new KeyEventDelegate(activity);
    }

    protected Activity activity;

    protected KeyEventDelegate(Activity activity) {
        this.activity = activity;
    }

    public boolean dispatchKeyDown(int keyCode, KeyEvent event) {
        Activity parent = activity.getParent();
        if (parent != null && parent.onKeyDown(keyCode, event)) {
            return true;
        }
        return false;
    }
}
