/*
 * Declares an empty package-private class with no members or behaviour.
 */
package com.bratetor.android.b.base;

class Marker {
}
