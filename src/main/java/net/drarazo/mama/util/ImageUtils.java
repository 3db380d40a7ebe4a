package net.drarazo.mama.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;

import java.io.IOException;
import java.io.InputStream;

/**
 * Pictures from the network (shown in image views) and from the app's assets (loaded at once).
 */
public final class ImageUtils {

	private static final String ASSETS_PREFIX = "assets://";

	private ImageUtils() {
	}

	/**
	 * Shows the picture at url in view, kept in the memory cache and, when cacheOnDisc is true, on
	 * disc too. The listener may be null.
	 */
	public static void displayImage(String url, ImageView view, ImageLoadingListener listener, boolean cacheOnDisc) {
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.cacheInMemory(true).cacheOnDisc(cacheOnDisc).build();
		ImageLoader.get(view.getContext()).displayImage(url, view, options, listener);
	}

	/**
	 * Loads a picture of the assets, given as a path there (huaiyun/images/week_01.png) or as
	 * assets://path. Null for an empty path or a picture that is not there.
	 */
	public static Drawable loadImage(Context context, String path) {
		if (path == null || path.length() == 0) {
			return null;
		}
		if (path.startsWith(ASSETS_PREFIX)) {
			path = path.substring(ASSETS_PREFIX.length());
		}
		InputStream in = null;
		try {
			in = context.getAssets().open(path);
			return Drawable.createFromResourceStream(context.getResources(), null, in, path);
		} catch (IOException e) {
			return null;
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					// nothing left to do
				}
			}
		}
	}
}
