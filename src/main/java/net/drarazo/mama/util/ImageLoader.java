package net.drarazo.mama.util;

import android.content.Context;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;

/**
 * Shows pictures from the network in image views through Universal-Image-Loader, cached in memory
 * and on disc.
 */
public final class ImageLoader {

	private static DisplayImageOptions options;

	private ImageLoader() {
	}

	/**
	 * The listener may be null. An empty url clears the view.
	 */
	public static void displayImage(String url, ImageView view, ImageLoadingListener listener) {
		com.nostra13.universalimageloader.core.ImageLoader loader = get(view.getContext());
		loader.displayImage(url, view, getOptions(), listener);
	}

	static com.nostra13.universalimageloader.core.ImageLoader get(Context context) {
		com.nostra13.universalimageloader.core.ImageLoader loader =
				com.nostra13.universalimageloader.core.ImageLoader.getInstance();
		// The application sets the loader up at start; a view shown before that does it here.
		if (!loader.isInited()) {
			loader.init(ImageLoaderConfiguration.createDefault(context.getApplicationContext()));
		}
		return loader;
	}

	private static DisplayImageOptions getOptions() {
		if (options == null) {
			options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisc(true).build();
		}
		return options;
	}
}
