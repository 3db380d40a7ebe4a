package com.bratetor.ui.view;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;

/**
 * Shows the loaded image with the view's own scale type; on failure it puts the placeholder back
 * and lets a tap load the image again.
 */
class ReloadLoadingListener extends SimpleImageLoadingListener {

	final ReloadImageView imageView;

	ReloadLoadingListener(ReloadImageView imageView) {
		this.imageView = imageView;
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		imageView.setScaleType(imageView.originalScaleType);
		imageView.setImageBitmap(loadedImage);
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		imageView.showDefault();
		imageView.reloadable = true;
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {
		imageView.showDefault();
		imageView.reloadable = true;
	}
}
