/*
 * Resolves a MIME type from a file path's extension, first through the platform MimeTypeMap and
 * then through a small local table for types the platform may not know. It also offers prefix
 * checks for image and video types and a lookup against the local table's values.
 */
package com.bratetor.android.device;

import android.webkit.MimeTypeMap;

import com.bratetor.android.util.collection.MapBuilder;

import java.util.Locale;
import java.util.Map;

import javax.annotation.Nullable;

public final class MimeUtils {

    /**
     * Fallback table, keyed by lowercase extension, that getMimeType consults only when the
     * platform map has no entry.
     */
    public static final Map<String, String> MIME_TYPES = MapBuilder.of("mkv", "video/x-matroska");

    public static boolean isImageMimeType(@Nullable String mimeType) {
        return mimeType != null && mimeType.startsWith("image/");
    }

    public static boolean isVideoMimeType(@Nullable String mimeType) {
        return mimeType != null && mimeType.startsWith("video/");
    }

    @Nullable
    public static String getMimeType(String path) {
        String extension = getFileExtension(path);
        if (extension == null) {
            return null;
        }
        // Lowercasing with Locale.US keeps the key stable regardless of the device locale, so
        // "clip.MKV" looks up "mkv".
        extension = extension.toLowerCase(Locale.US);

        MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
        String mime = mimeTypeMap.getMimeTypeFromExtension(extension);
        // Example: for "movie.mkv", if the platform returns null for "mkv", the table supplies
        // "video/x-matroska".
        if (mime == null) {
            mime = MIME_TYPES.get(extension);
        }
        return mime;
    }

    @Nullable
    private static String getFileExtension(String path) {
        int index = path.lastIndexOf('.');
        // A path without a dot, such as "README", or one ending in a dot, such as "file.", has no
        // extension and gives null.
        if (index < 0 || index == path.length() - 1) {
            return null;
        }
        return path.substring(index + 1);
    }

    /**
     * Checks only the local fallback table, so a type known only to the platform map returns
     * false.
     */
    public static boolean isKnownMimeType(String mime) {
        return MIME_TYPES.containsValue(mime);
    }
}
