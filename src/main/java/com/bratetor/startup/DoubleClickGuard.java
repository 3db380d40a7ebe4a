/*
 * Detects a second press within 3000 ms of the last recorded press.
 */
package com.bratetor.startup;

import com.bratetor.MamaApplication;
import com.bratetor.R;
import com.bratetor.mama.common.util.ToastUtils;

public class DoubleClickGuard {

    private long lastClickTime;

    public boolean isRepeatedClick() {
        // A lastClickTime of 0 means no press yet. A first press, or one more than 3 s after the
        // recorded one, is recorded, shows the press-again-to-exit toast and returns false;
        // presses inside the window do not reset the time.
        if (lastClickTime != 0 && System.currentTimeMillis() - lastClickTime <= 3000) {
            return true;
        } else {
            lastClickTime = System.currentTimeMillis();
            ToastUtils.showToast(MamaApplication.getInstance(), R.string.tip_back_again_exit_app);
            return false;
        }
    }

}
