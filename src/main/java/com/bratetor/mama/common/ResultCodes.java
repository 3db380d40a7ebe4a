/*
 * Holds a single integer result code constant whose value is 2.
 */
package com.bratetor.mama.common;

public class ResultCodes {
    public static final int resultCode = 2;
}
