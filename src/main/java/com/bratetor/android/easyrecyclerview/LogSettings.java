/*
 * Holds the debug flag and optional display mode that EasyRecyclerView.initLogger passes to the
 * shared logger.
 */
package com.bratetor.android.easyrecyclerview;

import com.bratetor.android.easyrecyclerview.log.DisplayMode;

/**
 * 日志配置
 */
public class LogSettings {
    boolean debug;
    DisplayMode logConfig;

    public DisplayMode getLogConfig() {
        return logConfig;
    }

    public boolean isDebug() {
        return debug;
    }
}
