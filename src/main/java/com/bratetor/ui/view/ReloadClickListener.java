package com.bratetor.ui.view;

import android.view.View;

/**
 * A tap loads the image again, but only after a load has failed.
 */
class ReloadClickListener implements View.OnClickListener {

	final ReloadImageView imageView;

	ReloadClickListener(ReloadImageView imageView) {
		this.imageView = imageView;
	}

	@Override
	public void onClick(View v) {
		if (imageView.reloadable && imageView.imageUrl != null) {
			imageView.setImageUrl(imageView.imageUrl);
		}
	}
}
