package com.misalia.android.easyupdate.plugin.xiaomi;

public final class R
{
}
