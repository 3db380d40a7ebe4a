package com.bratetor.linkroutergen;

import com.bratetor.tool.yuezican.YuezicanActivity;
import com.bratetor.ui.activity.ArticleActivity;
import com.bratetor.ui.activity.LockActivity;
import com.bratetor.ui.activity.MainActivity;
import com.bratetor.ui.activity.SelectRoleActivity;
import com.bratetor.yuer.ui.activity.BabyGrowthActivity;
import com.bratetor.yuer.ui.activity.SetBabyInfoActivity;
import com.misalia.android.linkrouter.LinkEntry;
import com.misalia.android.linkrouter.LinkEntryType;
import com.misalia.android.linkrouter.LinkRegister;
import com.misalia.android.linkrouter.annotation.DoNotStrip;

@DoNotStrip
public final class LinkLoader {
    @DoNotStrip
    public final void load() {
            // Each link string matches the @Link value on its activity, so the two must be
            // changed together.
            LinkRegister.registry(new LinkEntry("abmm://learn/article", LinkEntryType.Link, ArticleActivity.class, null));
            // Each call adds exactly one entry, so deleting a line leaves that link without an
            // activity in this loader.
            LinkRegister.registry(new LinkEntry("abmm://home", LinkEntryType.Link, MainActivity.class, null));
            LinkRegister.registry(new LinkEntry("abmm://lock", LinkEntryType.Link, LockActivity.class, null));
            LinkRegister.registry(new LinkEntry("abmm://selectrole", LinkEntryType.Link, SelectRoleActivity.class, null));
            LinkRegister.registry(new LinkEntry("abmm://yuezican", LinkEntryType.Link, YuezicanActivity.class, null));
            // The link string is used exactly as written here, so callers must spell it the same
            // way to reach SetBabyInfoActivity.
            LinkRegister.registry(new LinkEntry("abmm://sestbabyinfo", LinkEntryType.Link, SetBabyInfoActivity.class, null));
            LinkRegister.registry(new LinkEntry("abmm://babygrowth", LinkEntryType.Link, BabyGrowthActivity.class, null));
    }
}
