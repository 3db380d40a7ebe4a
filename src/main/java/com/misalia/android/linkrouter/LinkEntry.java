package com.misalia.android.linkrouter;

import android.net.Uri;

/**
 * One registered link: the uri, its kind, the target class and, for LinkObject entries, the name
 * of the static method on that class.
 */
public final class LinkEntry {

    private final String uri;
    private final LinkEntryType type;
    private final Class<?> clazz;
    private final String method;

    private final String scheme;
    private final String host;
    private final String path;

    public LinkEntry(String uri, LinkEntryType type, Class<?> clazz, String method) {
        this.uri = uri;
        this.type = type;
        this.clazz = clazz;
        this.method = method;
        Uri parsed = Uri.parse(uri);
        this.scheme = parsed.getScheme();
        this.host = parsed.getHost();
        this.path = normalizePath(parsed.getPath());
    }

    public String getUri() {
        return uri;
    }

    public LinkEntryType getType() {
        return type;
    }

    public Class<?> getClazz() {
        return clazz;
    }

    public String getMethod() {
        return method;
    }

    /**
     * Scheme and host compare without case, the path exactly; the query and fragment of the
     * given uri are not looked at, and a trailing "/" does not matter.
     */
    public boolean matches(Uri other) {
        if (other == null) {
            return false;
        }
        return equalsIgnoreCase(scheme, other.getScheme())
                && equalsIgnoreCase(host, other.getHost())
                && path.equals(normalizePath(other.getPath()));
    }

    private static boolean equalsIgnoreCase(String a, String b) {
        return a == null ? b == null : a.equalsIgnoreCase(b);
    }

    private static String normalizePath(String path) {
        if (path == null) {
            return "";
        }
        while (path.endsWith("/")) {
            path = path.substring(0, path.length() - 1);
        }
        return path;
    }

    @Override
    public String toString() {
        return "LinkEntry{" + uri + ", " + type + ", " + (clazz == null ? null : clazz.getName())
                + (method == null ? "" : "#" + method) + "}";
    }
}
