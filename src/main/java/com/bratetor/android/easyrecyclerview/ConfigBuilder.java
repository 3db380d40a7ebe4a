/*
 * Fluent builder that mutates one LogSettings instance; each setter returns this for chaining, and
 * getOptions hands out that same instance, so later setter calls still change it.
 */
package com.bratetor.android.easyrecyclerview;

import com.bratetor.android.easyrecyclerview.log.DisplayMode;

public final class ConfigBuilder {
    private LogSettings options = new LogSettings();

    /**
     * get configuration settings.
     */
    public LogSettings getOptions() {
        return options;
    }

    /**
     * set log display mode.
     */
    public ConfigBuilder setDisplayMode(DisplayMode displayMode) {
        options.logConfig = displayMode;
        return this;
    }

    /**
     * enable/disable debug mode.
     */
    public ConfigBuilder setEnabled(boolean enabled) {
        options.debug = enabled;
        return this;
    }
}
