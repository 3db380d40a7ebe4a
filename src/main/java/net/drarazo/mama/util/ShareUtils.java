package net.drarazo.mama.util;

import android.feiben.share.ShareContent;
import android.feiben.share.SharePlatform;
import android.graphics.Bitmap;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/**
 * What the app shares and where to.
 */
public final class ShareUtils {

	private ShareUtils() {
	}

	/**
	 * The platforms the app shares to.
	 */
	public static List<SharePlatform> getSharePlatforms() {
		List<SharePlatform> platforms = new ArrayList<SharePlatform>();
		platforms.add(SharePlatform.Weixin);
		return platforms;
	}

	/**
	 * Any part may be null.
	 */
	public static ShareContent createShareContent(String title, String text, Bitmap image, Uri imageUri, String url) {
		ShareContent content = new ShareContent();
		content.setTitle(title);
		content.setText(text);
		content.setImage(image);
		content.setImageUri(imageUri);
		content.setUrl(url);
		return content;
	}
}
