/*
 * Downloads a spec's url with OkHttp into a file and returns that file, or null on any failure.
 * download sends a GET, or for other methods a body built from the request's queryParams. A
 * successful response is copied through a 2048-byte buffer into a file chosen by ApiHelper or
 * supplied by the caller, and finish always closes the stream. The status starts at 491 and
 * becomes 200 only after the whole body is written, so any failure leaves state.file null and
 * deletes a partly written file.
 */
package com.bratetor.android.api;

import android.content.Context;

import com.bratetor.android.device.DeviceInfo;
import com.bratetor.android.device.NetworkUtils;
import com.misalia.android.logger.Logger;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request.Builder;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

public class HttpFileFetcher {

    private final Context context;

	private static MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");

    public HttpFileFetcher(Context context) {
        this.context = context;
    }

    /**
     * Lets ApiHelper choose the target file.
     */
    protected File getCacheFile(ApiRequest request, String url) {
        File file = download(request, url, request.queryParams, null);
        return file;
    }

    /**
     * If copying the body fails, to itself is deleted and null is returned.
     */
    public File downloadTo(ApiRequest request, String url, File to) {
        return download(request, url, request.queryParams, to);
    }

    /**
     * params is request.queryParams. Only Params, sent form-encoded, and String, sent as JSON,
     * become a body.
     */
    private File download(ApiRequest request, String url, Object params, File to) {
        DownloadState state = new DownloadState(url, request.cacheType);
        // 491 stays the status unless the full body is written. An HttpException may replace it
        // with its own code.
        int code = 491;
        try {
	        OkHttpClient client = HttpClientHolder.getClient();

	        final byte[] buffer = new byte[2048];
	        Response response = null;
	        if (request.method == HttpMethod.get) {
		        // A GET sends no body, so params are not used for it.
		        response = client.newCall(new Builder().addHeader("Cache-Control", "no-cache").url(url).build()).execute();
	        }
	        else {
		        RequestBody body = null;
		        // With null params no call is made and response stays null, so the method returns
		        // null.
		        if (params != null) {
			        if (params instanceof Params) {
				        FormEncodingBuilder builder = new FormEncodingBuilder();
				        for (Map.Entry<String, String> entry : ((Params) params).getParams().entrySet()) {
					        builder.add(entry.getKey(), entry.getValue());
				        }
				        body = builder.build();
			        }
			        else if (params instanceof String) {
				        body = RequestBody.create(JSON_MEDIA_TYPE, (String) params);
			        }
			        // A params object of any other type leaves body null, so the request is built
			        // without post().
			        Builder requestBuilder = new Builder().addHeader("Cache-Control", "no-cache").url(url);
			        if (body != null) {
				        requestBuilder.post(body);
			        }
			        response = client.newCall(requestBuilder.build()).execute();
		        }
	        }

	        if (response != null && response.isSuccessful()) {
		        if (to == null) {
			        // The last argument is 0 when external storage is mounted and 1 otherwise.
			        state.file = ApiHelper.createDownloadFile(this.context, request.cacheType, url, DeviceInfo.isExternalStorageMounted() ? 0 : 1);
		        }
		        else {
			        state.file = to;
		        }
		        InputStream in = response.body().byteStream();
		        try {
			        writeStream(state, buffer, in);
			        code = 200;
		        }
		        finally {
			        // The body is closed even if copying throws, and the exception still reaches
			        // the catch blocks below.
			        response.body().close();
		        }
		        Logger.debug("接收到响应, URL= " + url);
	        }
	        else {
		        if (response != null) {
			        response.body().close();
		        }
		        Logger.debug("网络请求失败，URL=" + url);
	        }
        }
        catch (final HttpException e) {
            Logger.warn("Aborting request for download " + url + ": " + e.getMessage());
            // Keeps the read failure's code, which is 491 when it comes from readChunk, so finish
            // discards the file.
            code = e.code;
        }
        catch (Throwable e) {
	        // Other failures, such as an IOException from execute or from a write, keep code 491.
	        Logger.warn("Exception for uri " + url + ": " + e);
        }
        finally {
            finish(state, code);
        }
        return state.file;
    }

    /**
     * Opens the output on state so that finish can close it even when a read or write fails
     * midway. It copies until read returns -1.
     */
    private void writeStream(final DownloadState state, final byte[] buffer, final InputStream in) throws HttpException, IOException {
        state.output = new FileOutputStream(state.file);
        while (true) {
            final int count = readChunk(buffer, in);
            if (count == -1) {
                break;
            }
            state.output.write(buffer, 0, count);
        }
    }

    /**
     * Logs whether the network is up, then wraps the read error in an HttpException with code 491.
     */
    private int readChunk(final byte[] buffer, final InputStream in) throws HttpException {
        try {
            final int count = in.read(buffer);
            return count;
        }
        catch (IOException e) {
            logNetworkState();
            throw new HttpException(this, 491, "while reading response: " + e.toString(), e);
        }
    }

    /**
     * Runs from download's finally block on every path. A file left with a code other than 200 is
     * deleted and cleared, so download returns null.
     */
    private void finish(final DownloadState state, final int code) {
        closeStream(state);
        if (state.file != null && code != 200) {
            state.file.delete();
            state.file = null;
        }
    }

    /**
     * Close errors are logged, not rethrown, so finish still goes on to clean up the file.
     */
    private void closeStream(final DownloadState state) {
        try {
            if (state.output != null) {
                state.output.close();
                state.output = null;
            }
        }
        catch (final IOException ioe) {
            Logger.error("exception when closing the file after download", ioe);
        }
    }

    private void logNetworkState() {
        Logger.debug("Net " + (NetworkUtils.isNetworkAvailable(context) ? "Up" : "Down"));
    }
}
