package net.drarazo.ad.ui.view;

import android.os.Message;
import android.view.KeyEvent;

import com.bratetor.android.device.SafeHandler;

/**
 * Auto-scroll of MenuAdView: each trigger moves the gallery on by one ad and queues the next
 * trigger.
 */
class AutoScrollHandler extends SafeHandler {

	private final MenuAdView view;

	AutoScrollHandler(MenuAdView view) {
		this.view = view;
	}

	@Override
	public void handleMessage(Message msg) {
		if (view.isEmpty()) {
			return;
		}
		view.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, null);
		view.scheduleAutoScroll();
	}
}
