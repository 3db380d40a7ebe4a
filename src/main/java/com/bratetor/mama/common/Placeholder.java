/*
 * Declares an empty class with no fields or methods.
 */
package com.bratetor.mama.common;

public class Placeholder {
}
