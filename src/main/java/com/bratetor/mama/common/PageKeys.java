/*
 * Holds a single page key constant, start_lock_page.
 */
package com.bratetor.mama.common;

public class PageKeys {
    public static final String startLockPage = "start_lock_page";
}
