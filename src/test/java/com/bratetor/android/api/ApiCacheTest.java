/*
 * Exercises the api cache end to end. fetch sends a request through DownloadManager and waits for
 * its callback, while cachedRows counts the rows ApiContentProvider holds. Each test gets a fresh
 * ApiServer on a free port, which EnvironmentConfig points to, and the server is stopped
 * afterwards. Other tests call ApiHelper directly to save and look up cache entries with a set
 * lifetime, and to check that checkResponse accepts answers where error_code is only a value.
 */
package com.bratetor.android.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.database.Cursor;
import android.os.Looper;

import com.bratetor.android.api.errors.ApiException;
import com.bratetor.android.environment.EnvironmentConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileWriter;

import apistandin.ApiServer;

/**
 * Api responses are fetched over HTTP from the API stand-in, kept in caches.db through
 * ApiContentProvider and answered from there while valid; clearing the cache empties it.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiCacheTest {

    /**
     * Set to null once a test has stopped the server itself, so tearDown does not stop it a second
     * time.
     */
    private ApiServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Lets the application's start work posted on the main looper finish before the server url
        // is replaced.
        shadowOf(Looper.getMainLooper()).idle();
        // Port 0 lets the system pick a free port, and the named file supplies the server's
        // answers.
        server = ApiServer.start(0, "stubs/server/data.txt");
        EnvironmentConfig.setServerUrl(server.baseUrl());
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
    }

    private Object fetch(ApiRequest request) throws InterruptedException {
        // A one-slot array is used because the anonymous callback can only write through an
        // effectively final variable. It ends up holding either the response or the ApiException.
        final Object[] result = new Object[1];
        DownloadManager.getInstance(app).fetchAsync(1, request, new ApiCallback() {
            @Override
            public void onSuccess(int requestId, ApiRequest r, Object response) {
                result[0] = response;
            }

            @Override
            public void onFailure(int requestId, ApiRequest r, ApiException e) {
                result[0] = e;
            }
        });
        // The callback is delivered through the main looper, which Robolectric only runs when it
        // is idled. The loop therefore idles it every 10 ms until a result arrives or 10 seconds
        // pass, and it returns null on timeout.
        long end = System.currentTimeMillis() + 10000;
        while (result[0] == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return result[0];
    }

    private int cachedRows() {
        Cursor c = app.getContentResolver().query(ApiConfig.getBaseUri(), null, null, null, null);
        int n = c.getCount();
        c.close();
        return n;
    }

    @Test
    public void secondRequestIsAnsweredFromCacheUntilCleared() throws Exception {
        // The first fetch goes to the server. Its String answer is stored, which gives exactly one
        // row.
        Object first = fetch(new ApiRequest("food_category_list", 0));
        assertTrue(String.valueOf(first), first instanceof String && ((String) first).contains("水果"));
        assertEquals(1, cachedRows());

        // With the server stopped, an equal answer can only come from the cache.
        server.stop();
        server = null;
        assertEquals(first, fetch(new ApiRequest("food_category_list", 0)));

        // Clearing with null arguments empties the whole table, so the next fetch has neither a
        // cache entry nor a server to reach, and it fails.
        DownloadManager.getInstance(app).clearCache(null, null);
        assertEquals(0, cachedRows());
        assertTrue(fetch(new ApiRequest("food_category_list", 0)) instanceof ApiException);
    }

    @Test
    public void errorAnswerIsDeliveredAndNotCached() throws Exception {
        ApiRequest request = new ApiRequest("food_detail", 0);
        // The server does not know this id. Its answer carries error code 2004, which must reach
        // onFailure as an ApiException and must leave the cache empty.
        request.setPostParams(new Params().addParam("id", "999999"));
        Object result = fetch(request);
        assertTrue(String.valueOf(result), result instanceof ApiException);
        assertEquals(2004, ((ApiException) result).getErrorCode());
        assertEquals(0, cachedRows());
    }

    private File cacheFile(String content) throws Exception {
        // nanoTime in the name keeps apart two files made in the same test.
        File file = new File(app.getCacheDir(), "entry-" + System.nanoTime());
        FileWriter writer = new FileWriter(file);
        writer.write(content);
        writer.close();
        return file;
    }

    @Test
    public void entryExpiresAfterItsDurationAndIsDeleted() throws Exception {
        // The url is never fetched; only the cache key built from it matters for saving and
        // looking up.
        ApiRequest request = new ApiRequest(CacheType.api, "http://127.0.0.1:1/api/weeks.jsp").setExpires(50);
        File file = cacheFile("{}");
        ApiHelper.saveCacheEntry(app, request, file);
        // The lookup must return the very file that was saved, compared by absolute path.
        assertEquals(file.getAbsolutePath(), ApiHelper.getCachedFile(app, null, request).getAbsolutePath());

        // Waiting 80 ms passes the 50 ms lifetime. The lookup then returns null and also deletes
        // the entry's row, leaving none.
        Thread.sleep(80);
        assertNull(ApiHelper.getCachedFile(app, null, request));
        assertEquals(0, cachedRows());
    }

    @Test
    public void neverExpiringEntryStaysAndKeyIncludesPostParams() throws Exception {
        // EXPIRE_NEVER keeps the entry however long the wait.
        ApiRequest request = new ApiRequest(CacheType.api, "http://127.0.0.1:1/api/weeks.jsp").setExpires(ApiRequest.EXPIRE_NEVER);
        ApiHelper.saveCacheEntry(app, request, cacheFile("[]"));
        Thread.sleep(20);
        assertNotNull(ApiHelper.getCachedFile(app, null, request));

        Params params = new Params();
        params.addParam("page_num", "2");
        // This request has the same url but with post params, so it has a different cache key and
        // finds no entry.
        ApiRequest other = new ApiRequest(CacheType.api, "http://127.0.0.1:1/api/weeks.jsp").setPostParams(params);
        assertNull(ApiHelper.getCachedFile(app, null, other));
    }

    @Test
    public void answerThatOnlyMentionsErrorCodeInAValueIsNoError() throws Exception {
        // Threw RuntimeException on the download thread, so the listener never got the answer.
        ApiHelper.checkResponse("{\"nickname\":\"error_code\"}");
        // The test passes if neither call throws. In both answers error_code is only a value: once
        // inside an object and once inside an array.
        ApiHelper.checkResponse("[{\"name\":\"error_code\"}]");
    }

}
