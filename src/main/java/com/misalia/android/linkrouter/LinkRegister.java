package com.misalia.android.linkrouter;

import android.net.Uri;

import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

/**
 * Link registry
 *
 */
public final class LinkRegister {

    /**
     * One static list shared by every caller; entries stay in registration order until sort()
     * runs.
     */
    private static final List<LinkEntry> registry = new LinkedList<>();

        /**
         * registry the entry
         *
         * @param linkEntry LinkEntry instance
         */
        public static void registry(LinkEntry linkEntry) {
            registry.add(linkEntry);
        }

        /**
         * parse uri, find a matching linkentry
         *
         * @return LinkEntry instance, or null
         */
        protected static LinkEntry parseUri(Uri uri) {
            // The first matching entry wins, so list order decides which entry handles a uri that
            // several entries match.
            for (LinkEntry entry : registry) {
                if (entry.matches(uri)) {
                    return entry;
                }
            }
            return null;
        }

        /**
         * sort entries by uri in descending order
         */
        protected static void sort() {
            Collections.sort(registry, new Comparator<LinkEntry>() {
                @Override
                public int compare(LinkEntry lhs, LinkEntry rhs) {
                    // Negating the natural comparison puts the entries in descending order.
                    return lhs.getUri().compareTo(rhs.getUri()) * -1;
                }
            });
        }

    /**
     * print the link uris
     */
    protected static void print() {
        for (LinkEntry entry : registry) {
            System.out.println("=====" + entry.getUri());
        }
    }
}
