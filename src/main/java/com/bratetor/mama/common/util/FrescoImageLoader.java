/*
 * Builds a Fresco request for a SimpleDraweeView and attaches it. When saving is requested, the
 * setting is on and Wi-Fi is off, http and https URLs may load only from the disk cache and never
 * from the network. The convenience overloads always request saving. The previous controller is
 * passed in so Fresco can reuse it.
 */
package com.bratetor.mama.common.util;

import android.net.Uri;

import com.bratetor.android.device.NetworkUtils;
import com.bratetor.android.device.StringUtils;
import com.bratetor.mama.common.settings.AppSettings;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

public final class FrescoImageLoader {


    public static void loadImage(SimpleDraweeView imageView, String url) {
        // Passes saveTraffic true, so the user's traffic setting applies.
        loadImageWithOptions(imageView, url, null, true);
    }

    public static void loadImageWithListener(SimpleDraweeView imageView, String url, ControllerListener<?> listener) {
        loadImageWithOptions(imageView, url, listener, true);
    }

    /**
     * Passing saveTraffic false always allows a full fetch, whatever the setting.
     */
    public static void loadImageWithOptions(SimpleDraweeView imageView, String url, ControllerListener listener, boolean saveTraffic) {
        // Remote images are only read from the disk cache when traffic saving is on and Wi-Fi is off
        boolean onlyCache = saveTraffic
                && StringUtils.isNotEmpty(url)
                && (url.startsWith("http://") || url.startsWith("https://"))
                && AppSettings.getInstance().isSaveImageTraffic() && !NetworkUtils.isWifiConnected();

        // A blank url yields a null uri and so a null image request below.
        Uri uri = ToastUtils.parseUri(url);
        ImageRequest imageRequest = null;
        if (uri != null) {
            ImageRequestBuilder builder = ImageRequestBuilder.newBuilderWithSource(uri)
                    .setProgressiveRenderingEnabled(true).setLocalThumbnailPreviewsEnabled(false);
            if (onlyCache) {
                // DISK_CACHE is the lowest level allowed, so a cache miss loads nothing instead of
                // going to the network.
                builder.setLowestPermittedRequestLevel(ImageRequest.RequestLevel.DISK_CACHE);
            } else {
                builder.setLowestPermittedRequestLevel(ImageRequest.RequestLevel.FULL_FETCH);
            }
            imageRequest = builder.build();
        }


        final PipelineDraweeController controller = (PipelineDraweeController) Fresco.newDraweeControllerBuilder()
                .setImageRequest(imageRequest)
                .setAutoPlayAnimations(false)
                .setOldController(imageView.getController())
                .setControllerListener(listener)
                .build();
        imageView.setController(controller);
    }

    public static String toAssetUri(String url) {
        return StringUtils.isEmpty(url) ? null : "asset:///" + url;
    }
}
