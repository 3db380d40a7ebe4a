/*
 * Declares a final class with no members.
 */
package com.bratetor.easy;

public final class EasyUtils {
}
