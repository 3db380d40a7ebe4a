/*
 * Two-value orientation choice: horizontal or vertical.
 */
package com.bratetor.android.view;

public enum Orientation {
    HORIZONTAL,
    VERTICAL;
}
