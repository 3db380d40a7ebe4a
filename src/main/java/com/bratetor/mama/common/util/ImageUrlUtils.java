package com.bratetor.mama.common.util;

import com.bratetor.android.device.StringUtils;

/**
 * Rewrites image URLs on the two matched CDN hosts to request a sized thumbnail, and leaves others
 * unchanged.
 */
public final class ImageUrlUtils {

    private ImageUrlUtils() {
    }

    public static String toThumbnailUrl(String url) {
        if (StringUtils.isEmpty(url)) {
            // Empty input is normalised to null, so callers get null instead of "".
            url = null;
        } else if (url.indexOf("tbcdn") != -1 || url.indexOf("alicdn") != -1) {
            // The match is a substring test anywhere in the URL; for example, ".../x.jpg" becomes
            // ".../x.jpg_300x300q90.jpg".
            url += "_300x300q90.jpg";
        }
        return url;
    }
}
