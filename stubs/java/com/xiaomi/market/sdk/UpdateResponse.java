// Stand-in for the Xiaomi app-store update SDK (com.xiaomi.market.sdk): the details of an offered
// update. The stand-in never offers one, so it carries nothing.
package com.xiaomi.market.sdk;

/**
 * An offered app update.
 */
public class UpdateResponse {
}
