/*
 * Bundle key names; PageRouter writes the title and data keys.
 */
package com.bratetor.mama.common;

public final class IntentExtras {
    public static final String extraTitle = "extra_title";
    public static final String extraData = "extra_data";
    public static final String extraId = "extra_id";
}
