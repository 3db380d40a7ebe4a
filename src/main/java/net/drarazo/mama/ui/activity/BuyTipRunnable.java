package net.drarazo.mama.ui.activity;

import com.bratetor.android.device.PrefStore;

/**
 * Runs a while after the buy tip was shown: notes when it was shown, so it comes again only a week
 * later, and closes it if it is still open.
 */
class BuyTipRunnable implements Runnable {

	private final WebActivity$WebFragment fragment;

	BuyTipRunnable(WebActivity$WebFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		// The page may be gone by now; then there is nothing left to do.
		if (fragment.getActivity() == null) {
			return;
		}
		PrefStore.getInstance(fragment.getActivity()).putLong("last_web_buy_tip_time", System.currentTimeMillis());
		if (fragment.buyTipDialog != null && fragment.buyTipDialog.isShowing()) {
			fragment.buyTipDialog.dismiss();
		}
	}
}
