/*
 * Opens the store's goods-tag screen through LinkRouter. The title goes into the bundle as a
 * serializable extra, and the tags string goes in under its own key.
 */
package com.bratetor.tool;

import android.content.Context;
import android.os.Bundle;

import com.misalia.android.linkrouter.LinkRouter;

public final class StoreTagRouter {

    private StoreTagRouter() {
    }

    public static void openGoodsTag(Context context, String title, String tags) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("extra_title", title);
        bundle.putString("tags", tags);
        LinkRouter.openUri(context, "abmm://store/goodstag", bundle);
    }
}
