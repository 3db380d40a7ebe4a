// Stand-in for the Umeng update SDK (com.umeng.update): the details of an offered update. The
// stand-in never offers one, so it carries nothing.
package com.umeng.update;

/**
 * An offered app update.
 */
public class UpdateResponse {
}
