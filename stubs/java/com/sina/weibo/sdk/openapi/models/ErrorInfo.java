// Stand-in for the Sina Weibo SDK (com.sina.weibo.sdk): a Weibo API error parsed from its JSON form.
package com.sina.weibo.sdk.openapi.models;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Error text and error code of a failed Weibo API request.
 */
public class ErrorInfo {
    public String error;
    public String error_code;

    /**
     * Parses {"error": ..., "error_code": ...}; text that is not such JSON becomes the error text.
     */
    public static ErrorInfo parse(String json) {
        ErrorInfo info = new ErrorInfo();
        info.error = json;
        info.error_code = "";
        if (json != null) {
            try {
                JSONObject object = new JSONObject(json);
                info.error = object.optString("error", "");
                info.error_code = object.optString("error_code", "");
            } catch (JSONException e) {
                // Not JSON: the text itself is the error.
            }
        }
        return info;
    }

    @Override
    public String toString() {
        return "error: " + error + ", error_code: " + error_code;
    }
}
