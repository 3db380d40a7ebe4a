/*
 * A class with only a private constructor and no other members.
 */
package com.bratetor.mama.common.ad;

public final class AdHelper {

    private AdHelper() {}
}
