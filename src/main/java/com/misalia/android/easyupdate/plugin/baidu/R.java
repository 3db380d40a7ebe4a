package com.misalia.android.easyupdate.plugin.baidu;

public final class R
{
}
