/*
 * Holds the ad_list key that AdRequests uses as its request key.
 */
package com.bratetor.mama.common.ad;

public final class AdConstants {

    public static final String adListKey = "ad_list";
}
