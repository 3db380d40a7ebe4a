/*
 * Declares an empty package-private class with no members.
 */
package com.bratetor.tool.taidong.view;

class FloatPlaceholder {
}
