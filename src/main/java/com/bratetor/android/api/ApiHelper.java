package com.bratetor.android.api;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.bratetor.android.device.NetworkUtils;
import com.bratetor.android.device.RandomUtil;
import com.bratetor.android.device.StringUtils;
import com.bratetor.android.crypto.DigestHelper;
import com.bratetor.android.database.SelectionBuilder;
import com.bratetor.android.model.ErrorResponse;
import com.misalia.android.logger.Logger;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiHelper {

    /**
     * Called by ApiRequest.setExpires for EXPIRE_DEFAULT and by isCacheValid for EXPIRE_BY_ACCESS.
     * The result is added to update_time and compared with currentTimeMillis, so it is taken as
     * milliseconds.
     */
    public static long getCacheDuration(CacheType cacheType) {
        long timeout;
        if (cacheType == CacheType.api) {
            timeout = ApiConfig.getTimeout();
        } else if (cacheType == CacheType.image) {
            timeout = ApiConfig.getMaxAge();
        } else {
            timeout = ApiConfig.getDefaultTimeout();
        }
        return timeout;
    }

    /**
     * Null and empty Params both give "", so they share one cache key. Otherwise the key is a
     * digest of toString, which follows the map's iteration order.
     */
    private static String encodeParams(Params params) {
        return params == null || params.size() == 0 ? "" : DigestHelper.digest(params.toString());
    }

    /**
     * Returns the cached file for the request, or null if the response is not cached or has expired.
     * The cache is keyed on the request's url, post parameters and auth level.
     *
     * @param request   the download request
     * @return the cached file or null if it doesn't exist or has expired
     */
    static File getCachedFile(Context context, DownloadManager downloadManager, ApiRequest request) {
        // The key is URL, post_identity and auth_level. It must match what saveCacheEntry writes,
        // or lookups always miss.
        File file = null;
        SelectionBuilder builder = new SelectionBuilder();
        builder.and("URL=?", new String[]{request.url});
        builder.and("post_identity=?", new String[]{encodeParams(request.postParams)});
        builder.and("auth_level=?", new Integer[]{request.authLevel});
        String selection = builder.getSelection();
        String[] selectionArgs = builder.getSelectionArgs();
        ContentResolver resolver = context.getContentResolver();
        Cursor c = resolver.query(ApiConfig.getBaseUri(), null, selection, selectionArgs, null);
        if (c != null) {
            try {
                // Only the first matching row is read.
                if (c.moveToFirst()) {
                    String filepath = c.getString(c.getColumnIndexOrThrow("file_path"));
                    long expires = c.getLong(c.getColumnIndexOrThrow("expires"));
                    long updateTime = c.getLong(c.getColumnIndexOrThrow("update_time"));
                    file = new File(filepath);
                    // A row whose file is gone is deleted whatever its expiry, so callers never
                    // get a path that does not exist.
                    if (file.exists()) {
                        if (isCacheValid(context, request.cacheType, expires, updateTime)) {
                            // cache is valid, update the entry
                            ContentValues values = new ContentValues();
                            resolver.update(ApiConfig.getBaseUri(), values, selection, selectionArgs);
                        } else {
                            // cache has expired, delete
                            resolver.delete(ApiConfig.getBaseUri(), selection, selectionArgs);
                            file = null;
                        }
                    } else {
                        // cached file is missing, delete the entry
                        resolver.delete(ApiConfig.getBaseUri(), selection, selectionArgs);
                        file = null;
                    }
                }
            } catch (Exception e) {
                Logger.d(e, e.getMessage());
            } finally {
                // The cursor is closed on every path, including after an exception.
                try {
                    c.close();
                } catch (Exception e) {
                    // ignore
                }
            }
        }

        return file;
    }

    /**
     * EXPIRE_NEVER is always valid. EXPIRE_BY_ACCESS is valid while offline; online it lasts the
     * cache-type duration. Any other value is a duration: with update 10,000 and expires 5,000 it
     * is valid up to 15,000 inclusive. Zero expires as soon as now passes updateTime.
     */
    private static boolean isCacheValid(Context context, CacheType cacheType, long expires, long updateTime) {
        boolean valid = true;
        if (expires == ApiRequest.EXPIRE_NEVER) {
            valid = true;
        } else if (expires == ApiRequest.EXPIRE_BY_ACCESS) {
            if (NetworkUtils.isNetworkAvailable(context)) {
                long cacheDuration = getCacheDuration(cacheType);
                if (System.currentTimeMillis() - (updateTime + cacheDuration) > 0) {
                    valid = false;
                } else {
                    valid = true;
                }
            } else {
                valid = true;
            }
        } else {
            if (System.currentTimeMillis() - (updateTime + expires) > 0) {
                valid = false;
            } else {
                valid = true;
            }
        }
        return valid;
    }

    /**
     * Stores this request in a table for future access by URL.
     *
     * @param request   a DownloadRequest representing the original request
     * @param file  the downloaded file
     */
    static void
    saveCacheEntry(Context context, ApiRequest request, File file) {
        // Computed once so the selection and the stored column hold the same identity.
        String postIdentity = encodeParams(request.postParams);

        SelectionBuilder builder = new SelectionBuilder();
        builder.and("URL=?", new String[]{request.url});
        builder.and("post_identity=?", new String[]{postIdentity});
        builder.and("auth_level=?", new Integer[]{request.authLevel});

        ContentResolver resolver = context.getContentResolver();
        ContentValues values = new ContentValues();
        values.put("URL", request.url);
        values.put("file_path", file.getAbsolutePath());
        values.put("expires", request.expires);
        values.put("post_identity", postIdentity);
        values.put("auth_level", request.authLevel);

        String selection = builder.getSelection();
        String[] selectionArgs = builder.getSelectionArgs();
        // Update first and insert only when no row matched, so repeated saves keep one row per
        // key.
        if (resolver.update(ApiConfig.getBaseUri(), values, selection, selectionArgs) == 0) {
            resolver.insert(ApiConfig.getBaseUri(), values);
        }
    }

    /**
     * Deletes cache rows from one or more URLs from the cache database.
     *
     * @param selection the selection string
     * @param selectionArgs the selection arguments
     */
    static void deleteCacheEntries(Context context, String selection, String[] selectionArgs) {
        ContentResolver resolver = context.getContentResolver();
        resolver.delete(ApiConfig.getBaseUri(), selection, selectionArgs);
    }

    /**
     * Deletes cache rows that have expired and, beyond the maximum count,
     * the least recently accessed ones.
     */
    static void
    trimCache(Context context) {
        // Held on CacheColumns.class so two trims never interleave their reads and deletes.
        synchronized(CacheColumns.class) {
            ContentResolver resolver = context.getContentResolver();
            Cursor c = resolver.query(ApiConfig.getBaseUri(),
                    new String[] {
                    "_id",
                    "file_path",
                    "update_time",
                    "access_time",
                    "expires" }, null, null, null);

            if (c != null) {
                int n = c.getCount();
                List<CacheItem> cacheItems = new ArrayList<CacheItem>(n);
                int authLevelColumn = c.getColumnIndex("_id");
                int filePathColumn = c.getColumnIndex("file_path");
                int updateTimeColumn = c.getColumnIndex("update_time");
                int accessTimeColumn = c.getColumnIndex("access_time");
                int expiresColumn = c.getColumnIndex("expires");
                for (int i = 0; i < n; i++) {
                    c.moveToPosition(i);
                    CacheItem item = new CacheItem();
                    // item.authLevel holds the row's _id and item.id holds its access_time. The
                    // deletes below and AccessTimeComparator rely on this.
                    item.authLevel = c.getInt(authLevelColumn);
                    item.filePath = c.getString(filePathColumn);
                    item.updateTime = c.getLong(updateTimeColumn);
                    item.id = c.getLong(accessTimeColumn);
                    item.expires = c.getLong(expiresColumn);
                    cacheItems.add(item);
                }

                // Every row is copied out first, so the cursor is closed before any delete.
                c.close();

                Collections.sort(cacheItems, new ExpiryComparator());

                SelectionBuilder builder = new SelectionBuilder();
                long now = System.currentTimeMillis();
                for (Iterator<CacheItem> i = cacheItems.iterator(); i.hasNext();) {
                    CacheItem item = i.next();
                    // check expiry first
                    if (item.expires != ApiRequest.EXPIRE_NEVER && item.expires != ApiRequest.EXPIRE_BY_ACCESS) {
                        if (item.updateTime + item.expires <= now) {
                            if (!TextUtils.isEmpty(item.filePath)) {
                                // remove local file
                                new File(item.filePath).delete();
                            }
                            // Ids are OR-ed so all expired rows go in one delete.
                            builder.or("_id=?", new Integer[]{item.authLevel});
                            // Dropping the item here means the count limit below counts only rows
                            // that survive expiry.
                            i.remove();
                        }
                    }
                }

                if (!builder.isEmpty()) {
                    // remove cache entry
                    resolver.delete(ApiConfig.getBaseUri(), builder.getSelection(), builder.getSelectionArgs());
                }

                // The count limit is applied only after expired rows are gone.
                if (cacheItems.size() > ApiConfig.getMaxCount()) {
                    builder = new SelectionBuilder();
                    Collections.sort(cacheItems, new AccessTimeComparator());
                    // The list is sorted with the most recent access first, so the tail holds the
                    // least recently accessed rows. Walking from the end keeps remove(i) from
                    // shifting unvisited items. With 12 items and a maximum of 10, indices 11 and
                    // 10 go.
                    for (int i = cacheItems.size() - 1; i >= ApiConfig.getMaxCount(); i--) {
                        CacheItem item = cacheItems.get(i);
                        if (!TextUtils.isEmpty(item.filePath)) {
                            // remove local file
                            new File(item.filePath).delete();
                        }
                        builder.or("_id=?", new Integer[] {item.authLevel});
                        cacheItems.remove(i);
                    }

                    if (!builder.isEmpty()) {
                        // remove cache entry
                        resolver.delete(ApiConfig.getBaseUri(), builder.getSelection(), builder.getSelectionArgs());
                    }
                }
            }
        }
    }

    /**
     * The listener runs first so any change it makes to url or queryParams is used. Only GET gets
     * query parameters appended, each encoded by Uri.Builder; other methods return url as is.
     */
    public static String buildUrl(Context context, DownloadManager downloadManager, ApiRequest request) {
        // call listener before manipulating the url string
        downloadManager.getListener().preprocess(context, request);

        String url = request.url;

        if (request.method == HttpMethod.get) {
            Params params = request.queryParams;
            if (params != null && params.size() > 0) {
                Uri.Builder b = Uri.parse(url).buildUpon();
                Set<Map.Entry<String, String>> querySet = params.getParams().entrySet();
                for (Map.Entry<String, String> entry : querySet) {
                    b.appendQueryParameter(entry.getKey(), entry.getValue());
                }

                url = b.toString();
            }
        }

        return url;
    }

    /**
     * Generates a new file to be used for the downloaded file.
     * <p/>
     * Uses the internal cache directory or the cache downloads directory,
     * and makes the filename unique.
     *
     * @param storePolicy
     *            1 for the internal cache directory, anything else for the
     *            cache downloads directory
     * @return the newly created file
     * @throws ApiException
     *             if the cache downloads directory can't be created, or no
     *             unused filename can be found
     * @throws IOException
     *             if the file can't be created
     */
    static synchronized File createDownloadFile(final Context context,
            final CacheType cacheType, String url, int storePolicy)
            throws ApiException, IOException {

        String filename;
        final File downloadDir;
        final File downloadFile;

        downloadDir = getDownloadDir(context, storePolicy);
        filename = cacheType.name() + "-" + System.currentTimeMillis();

        filename = findUnusedFilename(downloadDir.getPath() + File.separator + filename);
        downloadFile = new File(filename);
        ensureFileCreated(downloadFile);
        return downloadFile;
    }

    private static File getDownloadDir(Context context, int storePolicy) throws ApiException {
        if (storePolicy == 1) {
            return getInternalCacheDir(context);
        } else {
            return getDownloadsDir(); // default
        }
    }

    private static File
    getDownloadsDir() throws ApiException {
        File dir = ApiConfig.getCacheDir();
        if (!dir.exists()) {
            // Fails only when the directory is missing and cannot be made; code 492.
            if (!dir.mkdirs()) {
                throw new ApiException(492,
                        "unable to create cache downloads directory " + dir.getPath());
            }
        }
        return dir;
    }

    private static File getInternalCacheDir(Context context) {
        File dir = context.getCacheDir();
        return dir;
    }

    /**
     * Finds an unused filename by attaching a sequence number to the
     * initial filename.
     *
     * @param filename filename of the file
     * @return the initial filename with a sequence number attached
     * @throws ApiException if no unused filename can be found
     */
    private static String findUnusedFilename(String filename)
            throws ApiException {
        // Up to 9 tries per magnitude and 9 magnitudes (1 to 100,000,000), so at most 81 names are
        // checked before throwing. After each collision the sequence jumps further as magnitude
        // grows tenfold.
        int sequence = 1;
        int magnitude = 1;

        while (magnitude < 1000000000) {
            for (int iteration = 0; iteration < 9; iteration++) {
                String filenameWithSequence = filename + sequence;
                File f = new File(filenameWithSequence);
                if (!f.exists()) {
                    return filenameWithSequence;
                } else {
                    Logger.log("file with sequence number " + sequence
                            + " exists", new Object[0]);
                    sequence += RandomUtil.nextIntBounded(magnitude) + 1;
                }
            }

            magnitude *= 10;
        }

        throw new ApiException(492,
                "failed to generate an unused filename on internal download storage");
    }

    /**
     * Ensures the desired download file have been successfully created. Creates
     * any necessary parent directories too.
     *
     * @param file  the file to create
     * @return true if the file is newly created, false if it already exists
     * @throws IOException if an I/O error occurs
     */
    static boolean ensureFileCreated(File file)
            throws IOException {
        // The mkdirs result is ignored. If the parent is still missing, createNewFile throws
        // IOException.
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }

        return file.createNewFile();
    }

    /**
     * Checks an api response and throws an exception if it is malformed or indicates an error.
     *
     * @param result the api string to check
     * @throws com.bratetor.android.api.errors.ApiException if the response is not a JSON array or object,
     *         or contains an error code
     */
    public static void checkResponse(String result)
            throws com.bratetor.android.api.errors.ApiException {
        // A null result passes without error. After trimming, the text must be wrapped in [ ] or {
        // }, so an empty string throws.
        if (result != null) {
            result = StringUtils.trim(result);
            if ((!result.startsWith("[") || !result.endsWith("]"))
                    && (!result.startsWith("{") || !result.endsWith("}"))) {
                throw new com.bratetor.android.api.errors.ApiException(new ErrorResponse(-1,
                        "Ilegal http response.", result));
            }

            // A cheap substring test. "error_code" anywhere, even inside a value, leads to a full
            // parse; only a JSON object with a top-level error_code counts as an error.
            if (result.indexOf("error_code") >= 0) {
                ErrorResponse errorResponse = parseError(result);
                if (errorResponse != null) {
                    throw new com.bratetor.android.api.errors.ApiException(errorResponse);
                }
            }
        }
    }

    /**
     * Returns null for a JSON array or when error_code is absent; when present it must be an int.
     * message defaults to "" when absent, and the raw text is kept.
     */
    private static ErrorResponse parseError(String error) {
        if (error.startsWith("[")) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(error);
            if (!json.has("error_code")) {
                return null;
            }
            int code = json.getInt("error_code");
            String message = json.optString("message");
            return new ErrorResponse(code, message, error);
        } catch (JSONException e) {
            throw new RuntimeException(e.getMessage(), e);
        }
    }
}
