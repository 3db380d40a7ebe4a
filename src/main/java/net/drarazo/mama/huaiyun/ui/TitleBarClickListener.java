package net.drarazo.mama.huaiyun.ui;

import android.content.Intent;
import android.view.View;

/**
 * The title bar's right button: back to the home screen, closing the screens above it.
 */
class TitleBarClickListener implements View.OnClickListener {

	final AdviceDetailActivity activity;

	TitleBarClickListener(AdviceDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, HomeActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activity.startActivity(intent);
		activity.finish();
	}
}
