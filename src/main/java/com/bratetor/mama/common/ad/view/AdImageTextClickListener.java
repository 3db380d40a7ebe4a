/*
 * Opens an image-text ad's adUrl when tapped. builtinOpen routes through LinkUtils.openLink, which
 * tries the link router and then the app's browser page. Otherwise LinkUtils.openBrowser tries the
 * system browser first.
 */
package com.bratetor.mama.common.ad.view;

import android.view.View;

import com.bratetor.mama.common.util.LinkUtils;

class AdImageTextClickListener implements View.OnClickListener {

    final AdBannerImageTextItemView itemView;

    AdImageTextClickListener(AdBannerImageTextItemView itemView) {
        this.itemView = itemView;
    }

    @Override
    public void onClick(View v) {
        if (itemView.adItem.builtinOpen) {
            // An empty adUrl makes openLink do nothing.
            LinkUtils.openLink(v.getContext(), itemView.adItem.adTitle, itemView.adItem.adUrl);
        } else {
            LinkUtils.openBrowser(v.getContext(), itemView.adItem.adTitle, itemView.adItem.adUrl);
        }
    }
}
