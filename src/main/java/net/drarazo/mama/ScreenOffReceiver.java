package net.drarazo.mama;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Registered by YunApplication for ACTION_SCREEN_OFF. Notes in the app's preferences that the
 * screen went off, so the lock page is due when the app is next brought to the front.
 */
class ScreenOffReceiver extends BroadcastReceiver {

	static final String PREFS_NAME = "net.drarazo.mama.lock";

	static final String KEY_LOCK_PENDING = "lock_pending";

	private final YunApplication application;

	ScreenOffReceiver(YunApplication application) {
		this.application = application;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
			application.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
					.putBoolean(KEY_LOCK_PENDING, true).apply();
		}
	}
}
