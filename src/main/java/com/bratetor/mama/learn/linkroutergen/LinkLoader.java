package com.bratetor.mama.learn.linkroutergen;

import com.bratetor.mama.learn.LearnCommon;
import com.bratetor.mama.learn.ui.activity.WeekHintDetailActivity;
import com.misalia.android.linkrouter.LinkEntry;
import com.misalia.android.linkrouter.LinkEntryType;
import com.misalia.android.linkrouter.LinkRegister;
import com.misalia.android.linkrouter.annotation.DoNotStrip;

@DoNotStrip
public final class LinkLoader {

  /** Load the link entries into LinkRegister. */
  @DoNotStrip
  public final void load() {
    // This is the only Link entry, and it passes null where the LinkObject entries name a method.
    LinkRegister.registry(new LinkEntry(
        "abmm://learn/yundetail",
        LinkEntryType.Link,
        WeekHintDetailActivity.class,
        null
    ));
    // The target method is named by a string, so renaming it in LearnCommon is not caught at
    // compile time.
    LinkRegister.registry(new LinkEntry(
        "abmm://learn/yunfragment",
        LinkEntryType.LinkObject,
        LearnCommon.class,
        "getYunFragment"
    ));
    LinkRegister.registry(new LinkEntry(
        "abmm://learn/yuerfragment",
        LinkEntryType.LinkObject,
        LearnCommon.class,
        "getYuerFragment"
    ));
    LinkRegister.registry(new LinkEntry(
        "abmm://learn/remindbusiness",
        LinkEntryType.LinkObject,
        LearnCommon.class,
        "getYunRemindBusiness"
    ));
    LinkRegister.registry(new LinkEntry(
        "abmm://learn/initialize",
        LinkEntryType.LinkObject,
        LearnCommon.class,
        "getInitialize"
    ));
  }

}
