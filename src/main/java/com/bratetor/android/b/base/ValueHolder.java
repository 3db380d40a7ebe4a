package com.bratetor.android.b.base;

/**
 * Private helper class for {@link ToStringHelper}.
 */
final class ValueHolder {
	/**
	 * One link of ToStringHelper's list; name stays null for unnamed values.
	 */
	String name;
	Object value;
	ValueHolder next;
}
