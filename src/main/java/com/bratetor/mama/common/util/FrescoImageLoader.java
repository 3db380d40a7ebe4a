package com.bratetor.mama.common.util;

import android.net.Uri;

import com.bratetor.android.device.NetworkUtils;
import com.bratetor.android.device.StringUtils;
import com.bratetor.mama.common.settings.AppSettings;
import com.facebook.drawee.b.h;
import com.facebook.drawee.backends.pipeline.b_2;
import com.facebook.drawee.backends.pipeline.d_2;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.m.c_2;
import com.facebook.imagepipeline.m.e;
import com.facebook.imagepipeline.m.f;

public final class FrescoImageLoader {


    /**
     * Traffic saving is honoured by default. Only loadImageWithOptions can force a full fetch.
     */
    public static void loadImage(SimpleDraweeView imageView, String url) {
        loadImageWithOptions(imageView, url, null, true);
    }

    public static void loadImageWithListener(SimpleDraweeView imageView, String url, h<?> listener) {
        loadImageWithOptions(imageView, url, listener, true);
    }

    public static void loadImageWithOptions(SimpleDraweeView imageView, String url, h listener, boolean saveTraffic) {
        // Remote images are only read from the disk cache when traffic saving is on and Wi-Fi is off
        boolean onlyCache = saveTraffic
                && StringUtils.isNotEmpty(url)
                && (url.startsWith("http://") || url.startsWith("https://"))
                && AppSettings.getInstance().isSaveImageTraffic() && !NetworkUtils.isWifiConnected();

        // A blank url yields no Uri, which leaves imageRequest null.
        Uri uri = ToastUtils.parseUri(url);
        c_2 imageRequest = null;
        if (uri != null) {
            f builder = f.a(uri).b(true).a(false);
            if (onlyCache) {
                builder.a(e.DISK_CACHE);
            } else {
                builder.a(e.FULL_FETCH);
            }
            imageRequest = builder.l();
        }


        final com.facebook.drawee.backends.pipeline.c_2 controller = (com.facebook.drawee.backends.pipeline.c_2) ((d_2) ((d_2) ((d_2) ((d_2) b_2.b()
                .b(imageRequest))
                .a(false))
                .a(imageView.d()))
                .a(listener))
                .p();
        // Every call replaces the view's controller, so the last call wins.
        imageView.setController(controller);
    }

    /**
     * Null or empty names return null rather than a bare asset prefix.
     */
    public static String toAssetUri(String url) {
        return StringUtils.isEmpty(url) ? null : "asset:///" + url;
    }
}
