package com.bratetor.mama.store.linkroutergen;

import com.bratetor.mama.store.StoreCommon;
import com.bratetor.mama.store.ui.activity.StoreBrowserActivity;
import com.bratetor.mama.store.ui.activity.StoreGoodsPriceHistoryActivity;
import com.bratetor.mama.store.ui.activity.StoreGoodsTagActivity;
import com.bratetor.mama.store.ui.activity.StoreSearchActivity;
import com.misalia.android.linkrouter.LinkEntry;
import com.misalia.android.linkrouter.LinkEntryType;
import com.misalia.android.linkrouter.LinkRegister;
import com.misalia.android.linkrouter.annotation.DoNotStrip;

@DoNotStrip
public final class LinkLoader {
  @DoNotStrip
  public final void load() {
    LinkRegister.registry(new LinkEntry("abmm://store/browser", LinkEntryType.Link, StoreBrowserActivity.class, null));
    LinkRegister.registry(new LinkEntry("abmm://store/goodspricehistory", LinkEntryType.Link, StoreGoodsPriceHistoryActivity.class, null));
    LinkRegister.registry(new LinkEntry("abmm://store/goodstag", LinkEntryType.Link, StoreGoodsTagActivity.class, null));
    LinkRegister.registry(new LinkEntry("abmm://store/search", LinkEntryType.Link, StoreSearchActivity.class, null));
    // Unlike the four Link entries, which pass null as the last argument, this entry has type
    // LinkObject and names StoreCommon's getStoreFragment method.
    LinkRegister.registry(new LinkEntry("abmm://store/fragment", LinkEntryType.LinkObject, StoreCommon.class, "getStoreFragment"));
  }
}
