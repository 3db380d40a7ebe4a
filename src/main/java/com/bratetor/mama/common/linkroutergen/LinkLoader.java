package com.bratetor.mama.common.linkroutergen;

import com.bratetor.mama.common.ui.activity.BrowserActivity;
import com.misalia.android.linkrouter.LinkEntry;
import com.misalia.android.linkrouter.LinkEntryType;
import com.misalia.android.linkrouter.LinkRegister;
import com.misalia.android.linkrouter.annotation.DoNotStrip;

@DoNotStrip
public final class LinkLoader {
    @DoNotStrip
    public final void load() {
            // This link string matches the @Link value on BrowserActivity, so the two must be
            // changed together.
            LinkRegister.registry(new LinkEntry("abmm://browser", LinkEntryType.Link, BrowserActivity.class, null));
    }
}
