package com.bratetor.android.util.io;

import java.io.File;

/**
 * File helpers.
 */
public final class FileUtils {

    private FileUtils() {}

    /**
     * Deletes the contents of dir, then dir itself. A null or missing dir is ignored.
     */
    public static void deleteDir(File dir) {
        if (dir == null || !dir.exists()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) {
                    deleteDir(child);
                } else {
                    child.delete();
                }
            }
        }
        dir.delete();
    }
}
