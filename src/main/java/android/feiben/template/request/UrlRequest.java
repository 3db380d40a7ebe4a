/*
 * Replaces the ValueLoader path of DataRequest with an HTTP GET: both loads build the URL from the
 * base address plus every current param as an encoded query pair, read the body as UTF-8 text and
 * parse it with fastjson into type. Pages go through DataRequest.toPage without a total, so a List
 * body gets totalCount -1 and a null body becomes error ERROR_NO_DATA.
 */
package android.feiben.template.request;

import com.alibaba.fastjson.JSON;
import com.bratetor.android.model.PageData;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * GETs a URL (with the params, and for a page "page_num" and "page_size", as query) and parses the
 * JSON body with fastjson into type: an item, a List (the whole list) or a PageData.
 */
public class UrlRequest extends DataRequest {

    private final String url;
    private final Type type;

    public UrlRequest(String url, Type type) {
        super(null, url, null);
        this.url = url;
        this.type = type;
    }

    @Override
    public Object loadItem() throws Exception {
        return JSON.parseObject(get(buildUrl()), type);
    }

    @Override
    public PageData loadPage(int pageNumber) throws Exception {
        RequestParams requestParams = getParams();
        // These are written into the request's own params object, so they stay there and also
        // appear in later loadItem URLs.
        requestParams.put("page_num", String.valueOf(pageNumber));
        requestParams.put("page_size", String.valueOf(getPageSize()));
        return toPage(JSON.parseObject(get(buildUrl()), type), null);
    }

    private String buildUrl() throws IOException {
        StringBuilder sb = new StringBuilder(url);
        // Starts with '?' unless the base URL already has a query, then every further pair uses
        // '&'; e.g. base path?a=1 with only page_num 0 gives path?a=1&page_num=0.
        char separator = url.indexOf('?') < 0 ? '?' : '&';
        for (Object entry : getParams().getEntries()) {
            Map.Entry pair = (Map.Entry) entry;
            sb.append(separator).append(URLEncoder.encode((String) pair.getKey(), "UTF-8"))
                    .append('=').append(URLEncoder.encode((String) pair.getValue(), "UTF-8"));
            separator = '&';
        }
        return sb.toString();
    }

    private static String get(String address) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(15000);
        try {
            int code = connection.getResponseCode();
            // Any status other than 200 becomes an IOException, which LoadTask passes to onResult
            // as the error.
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + code + " for " + address);
            }
            InputStream input = connection.getInputStream();
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int n;
                while ((n = input.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
                return out.toString("UTF-8");
            } finally {
                input.close();
            }
        } finally {
            // Runs after the stream is closed, and also when the status check or the read throws.
            connection.disconnect();
        }
    }
}
