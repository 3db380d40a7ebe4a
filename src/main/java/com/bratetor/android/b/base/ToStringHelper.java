package com.bratetor.android.b.base;

import javax.annotation.Nullable;

/**
 * Helper function to generate a one-line {@link Object#toString()} implementation based on the properties of an object.
 * <p>
 * An example use case (in a class named <code>MyObject</code>):
 * 
 * <pre>
 * &#064;Override
 * public String toString() {
 * 	return ObjectUtils.toStringHelper(this)
 * 		.add(&quot;field1&quot;, this.field1)
 * 		.add(&quot;field2&quot;, this.field2)
 * 		.toString();
 * }
 * </pre>
 * 
 * Running this method might produce output that looks like this:
 * 
 * <pre>
 * MyObject{field1=value1, field2=value2}
 * </pre>
 */
@Deprecated
public final class ToStringHelper {
	private final String className;
	/**
	 * head is a sentinel that never holds a value. tail always points at the last holder, so
	 * appends are O(1) and output keeps insertion order.
	 */
	private ValueHolder head = new ValueHolder();
	private ValueHolder tail = head;
	private boolean omitNullValues = false;

	ToStringHelper(String className) {
		// className must not be null; names are checked the same way on each add.
		this.className = Preconditions.checkNotNull(className);
	}

	/**
	 * Configures the {@link ToStringHelper} so {@link #toString()} will ignore properties with null value.
	 */
	public ToStringHelper omitNullValues() {
		omitNullValues = true;
		return this;
	}

	/**
	 * Adds a name/value pair to the formatted output in {@code name=value} format. If {@code value} is {@code null}, the string {@code "null"} is used, unless {@link #omitNullValues()} is called,
	 * in which case this name/value pair is left out of the output.
	 */
	public ToStringHelper add(String name, @Nullable Object value) {
		return addNamedValue(name, value);
	}

	/**
	 * Adds a name/value pair to the formatted output in {@code name=value} format.
	 */
	public ToStringHelper add(String name, boolean value) {
		// A primitive turned into a String is never null, so omitNullValues never drops it.
		return addNamedValue(name, String.valueOf(value));
	}

	/**
	 * Adds a name/value pair to the formatted output in {@code name=value} format.
	 */
	public ToStringHelper add(String name, char value) {
		return addNamedValue(name, String.valueOf(value));
	}

	/**
	 * Adds a name/value pair to the formatted output in {@code name=value} format.
	 */
	public ToStringHelper add(String name, double value) {
		return addNamedValue(name, String.valueOf(value));
	}

	/**
	 * Adds a name/value pair to the formatted output in {@code name=value} format.
	 */
	public ToStringHelper add(String name, float value) {
		return addNamedValue(name, String.valueOf(value));
	}

	/**
	 * Adds a name/value pair to the formatted output in {@code name=value} format.
	 */
	public ToStringHelper add(String name, int value) {
		return addNamedValue(name, String.valueOf(value));
	}

	/**
	 * Adds a name/value pair to the formatted output in {@code name=value} format.
	 */
	public ToStringHelper add(String name, long value) {
		return addNamedValue(name, String.valueOf(value));
	}
	

	/**
	 * Adds an unnamed value to the formatted output.
	 * <p>
	 * It is strongly encouraged to use {@link #add(String, Object)} instead and give value a readable name.
	 */
	public ToStringHelper addValue(@Nullable Object value) {
		return addUnnamedValue(value);
	}

	/**
	 * Adds an unnamed value to the formatted output.
	 * <p>
	 * It is strongly encouraged to use {@link #add(String, boolean)} instead and give value a readable name.
	 */
	public ToStringHelper addValue(boolean value) {
		return addUnnamedValue(String.valueOf(value));
	}

	/**
	 * Adds an unnamed value to the formatted output.
	 * <p>
	 * It is strongly encouraged to use {@link #add(String, char)} instead and give value a readable name.
	 */
	public ToStringHelper addValue(char value) {
		return addUnnamedValue(String.valueOf(value));
	}

	/**
	 * Adds an unnamed value to the formatted output.
	 * <p>
	 * It is strongly encouraged to use {@link #add(String, double)} instead and give value a readable name.
	 */
	public ToStringHelper addValue(double value) {
		return addUnnamedValue(String.valueOf(value));
	}

	/**
	 * Adds an unnamed value to the formatted output.
	 * <p>
	 * It is strongly encouraged to use {@link #add(String, float)} instead and give value a readable name.
	 */
	public ToStringHelper addValue(float value) {
		return addUnnamedValue(String.valueOf(value));
	}

	/**
	 * Adds an unnamed value to the formatted output.
	 * <p>
	 * It is strongly encouraged to use {@link #add(String, int)} instead and give value a readable name.
	 */
	public ToStringHelper addValue(int value) {
		return addUnnamedValue(String.valueOf(value));
	}

	/**
	 * Adds an unnamed value to the formatted output.
	 * <p>
	 * It is strongly encouraged to use {@link #add(String, long)} instead and give value a readable name.
	 */
	public ToStringHelper addValue(long value) {
		return addUnnamedValue(String.valueOf(value));
	}

	/**
	 * Returns a string in the format specified in class javadoc.
	 * <p>
	 * The returned string is generated by calling {@link Object#toString()} on the {@code name} and {@code value} of each added field, as appropriate.
	 */
	@Override
	public String toString() {
		// The flag applies to every value, including those added before omitNullValues was called.
		boolean omitNullValuesSnapshot = omitNullValues;
		StringBuilder builder = new StringBuilder(32).append(className).append('{');
		// The separator starts empty and is set only when a pair is printed, so skipped nulls
		// leave no stray comma. With omitNullValues, add("a",1).add("b",null).add("c",2) gives
		// MyObject{a=1, c=2}; without it, MyObject{a=1, b=null, c=2}.
		String separator = "";
		for (ValueHolder valueHolder = head.next; valueHolder != null; valueHolder = valueHolder.next) {
			if (!omitNullValuesSnapshot || valueHolder.value != null) {
				builder.append(separator);
				separator = ", ";

				// Unnamed values print bare, for example MyObject{1, b=2}.
				if (valueHolder.name != null) {
					builder.append(valueHolder.name).append('=');
				}
				// StringBuilder.append prints a null value as "null".
				builder.append(valueHolder.value);
			}
		}
		return builder.append('}').toString();
	}

	private ValueHolder newHolder() {
		ValueHolder valueHolder = new ValueHolder();
		// Links the new holder after the current tail, then moves tail onto it.
		tail = tail.next = valueHolder;
		return valueHolder;
	}

	private ToStringHelper addUnnamedValue(@Nullable Object value) {
		ValueHolder valueHolder = newHolder();
		valueHolder.value = value;
		return this;
	}

	private ToStringHelper addNamedValue(String name, @Nullable Object value) {
		ValueHolder valueHolder = newHolder();
		valueHolder.value = value;
		// Names must not be null; values may be.
		valueHolder.name = Preconditions.checkNotNull(name);
		return this;
	}
}
