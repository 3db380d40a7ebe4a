/*
 * Ships a prebuilt SQLite database inside the app's assets and opens it read-only. initialize
 * compares the asset with the file already in the app's database directory, first by stream size
 * and then by HashUtils hash. It copies the asset over that file when the sizes or hashes differ,
 * or when the file does not exist yet. openDatabase only opens the copied file and never copies
 * anything itself, so initialize has to run and return true first. Subclasses reach the shared
 * application context through getContext.
 */
package com.bratetor.android.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.bratetor.android.util.io.StreamUtils;
import com.bratetor.android.util.HashUtils;
import com.misalia.android.logger.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public abstract class AssetDatabaseHelper {
    private Context context;
    private String  assetName;
    private String  databaseName;

    public AssetDatabaseHelper(final Context context, final String assetName) {
        // Keeps the application context rather than the one passed in, so the helper does not hold
        // on to an Activity.
        this.context   = context.getApplicationContext();
        this.assetName = assetName;
        // The database file name is only the last path segment of the asset, e.g. asset
        // "db/cities.db" becomes database "cities.db" in the database directory.
        databaseName   = new File(this.assetName).getName();
    }

    /**
     * Returns false when any exception is thrown during the check or the copy; the error is logged
     * and not rethrown.
     */
    public boolean initialize() {
        boolean initialized = false;

        try {
            if (!hasMatchingDatabase()) {
                copyAssetToDatabase();
            }
            initialized = true;
        } catch (final Exception e) {
            Logger.e(e, "init database failure.");
        }

        return initialized;
    }

    private boolean hasMatchingDatabase() throws IOException {
        boolean hasMatching = false;
        final File databaseFile = context.getDatabasePath(databaseName);
        if (databaseFile.exists()) {
            hasMatching = isSameAsAsset(databaseFile);
        }
        return hasMatching;
    }

    private boolean isSameAsAsset(final File file) throws IOException {
        boolean isSame     = false;
        InputStream asset  = null;
        InputStream stream = null;

        try {
            asset  = context.getAssets().open(assetName);
            stream = new FileInputStream(file);

            // Sizes are compared first so the two hashes are computed only for streams of equal
            // length; unequal sizes count as a mismatch and lead to a copy.
            if (asset.available() == stream.available()) {
                final String assetHashcode = HashUtils.hash(asset);
                final String streamHashcode = HashUtils.hash(stream);
                isSame = assetHashcode.equals(streamHashcode);
            }
        } catch (final IOException e) {
            throw e;
        } finally {
            if (asset!=null) {
                try { asset.close(); } catch (final IOException e) { }
            }
            if (stream!=null) {
                try { stream.close(); } catch (final IOException e) { }
            }
        }
        return isSame;
    }

    private void copyAssetToDatabase() throws IOException {
        InputStream  asset    = null;
        OutputStream database = null;

        try {
            asset = context.getAssets().open(assetName);
            final File databaseFile = context.getDatabasePath(databaseName);

            // An existing file is deleted and recreated so the copy starts from an empty file and
            // no old bytes remain past the end of the asset.
            if (databaseFile.exists()) {
                databaseFile.delete();
            }
            // On first install the directory returned by getDatabasePath may not exist, so it is
            // created before the file.
            if (!databaseFile.getParentFile().exists()) {
                databaseFile.getParentFile().mkdirs();
            }
            databaseFile.createNewFile();
            database = new FileOutputStream(databaseFile);
            StreamUtils.copy(asset, database);
        } catch (final IOException e) {
            throw e;
        } finally {
            if (asset!=null) {
                try { asset.close(); } catch (final IOException e) { }
            }
            if (database!=null) {
                try { database.close(); } catch (final IOException e) { }
            }
        }
    }

    public synchronized SQLiteDatabase openDatabase() {
        final File databaseFile = context.getDatabasePath(databaseName);
        // The file is opened read-only. NO_LOCALIZED_COLLATORS stops Android from setting up its
        // localized collator, which would otherwise need an android_metadata table in the copied
        // file.
        final int  databaseFlag = SQLiteDatabase.OPEN_READONLY | SQLiteDatabase.NO_LOCALIZED_COLLATORS;
        final SQLiteDatabase database = SQLiteDatabase.openDatabase(databaseFile.getAbsolutePath(), null, databaseFlag);
        return database;
    }

    public Context getContext() {
        return context;
    }
}
