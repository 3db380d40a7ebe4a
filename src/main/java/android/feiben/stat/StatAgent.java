package android.feiben.stat;

import com.misalia.android.logger.Logger;

/**
 * Records usage events. Analytics services are not rebuilt: this is a plain recorder that writes
 * each event to the log.
 */
public final class StatAgent {

    private StatAgent() {
    }

    public static void onEvent(StatEvent event) {
        if (event == null) {
            return;
        }
        Logger.info("stat event: " + event.getName() + " = " + event.getParam());
    }
}
