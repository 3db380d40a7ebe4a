/*
 * An empty public class that declares no fields or methods.
 */
package com.bratetor.android.api;

public class ApiMarker {
}
