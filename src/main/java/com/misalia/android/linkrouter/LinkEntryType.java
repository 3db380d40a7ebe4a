package com.misalia.android.linkrouter;

/**
 * Kind of a registered link: an activity to start, or a static method that returns an object.
 */
public enum LinkEntryType {
    Link,
    LinkObject
}
