/*
 * Constant string keys for page number and page size values.
 */
package com.bratetor.easy;

public class EasyParams {

    public static final String
        PAGE_NUM = "page_num",
        PAGE_SIZE = "page_size";

}
