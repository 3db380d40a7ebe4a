// Stand-in for the Sina Weibo SDK (com.sina.weibo.sdk): the listener of a Weibo API request.
package com.sina.weibo.sdk.net;

import com.sina.weibo.sdk.exception.WeiboException;

/**
 * Receives the JSON response of a Weibo API request, or its error.
 */
public interface RequestListener {
    void onComplete(String response);

    void onWeiboException(WeiboException e);
}
