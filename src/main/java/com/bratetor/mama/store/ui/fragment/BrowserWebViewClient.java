/*
 * Watches page loads in the store browser. When a finished URL matches an item pattern, it pulls
 * out the "id=" value and asks the fragment to load that item's price history. When the URL
 * matches a shop pattern, it clears the fragment's current item id. Once the fragment is
 * cancelled, finished pages are only logged and passed to the base client.
 */
package com.bratetor.mama.store.ui.fragment;

import android.content.Context;
import android.webkit.WebView;

import com.bratetor.mama.common.ui.view.BaseWebViewClient;
import com.bratetor.mama.store.UrlPatterns;
import com.misalia.android.logger.Logger;

import java.util.regex.Pattern;

class BrowserWebViewClient extends BaseWebViewClient {
    final StoreBrowserFragment browserFragment;

    public BrowserWebViewClient(StoreBrowserFragment browserFragment, Context context) {
        super(context);
        this.browserFragment = browserFragment;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        Logger.debug("WebView.onPageFinished: " + url);
        super.onPageFinished(view, url);

        if (browserFragment.cancelled) {
            return;
        }

        if (matchesSuccessUrl(url)) {
            // Any exception while cutting out the id is swallowed, so a URL that cannot be parsed
            // shows no history.
            try {
                // try get id
                int idIndex = url.indexOf("id=") + "id=".length();
                // The id runs from just past "id=" up to the next "&", or to the end of the URL
                // when no "&" follows; e.g. "...?id=123&x=1" and "...?id=123" both give "123".
                int idEndIndex = url.indexOf("&", idIndex);

                // id=xxxx&
                if (idEndIndex <= 0) {
                    // id=xxxx
                    idEndIndex = url.length();
                }

                String itemId = url.substring(idIndex, idEndIndex);

                // show history
                browserFragment.loadPriceHistory(itemId, true);

            } catch (Exception ignored) {

            }
        } else if (matchesFailUrl(url)) {
            // Reaching a shop page forgets the item id set by an earlier item page.
            browserFragment.currentItemId = "";
        }
    }

    private boolean matchesSuccessUrl(String url) {
        for (String pattern : UrlPatterns.itemUrlPatterns) {
            if (Pattern.matches(pattern, url)) {
                return true;
            }
        }
        return false;
    }

    private boolean matchesFailUrl(String url) {
        for (String pattern : UrlPatterns.shopUrlPatterns) {
            if (Pattern.matches(pattern, url)) {
                return true;
            }
        }
        return false;
    }
}
