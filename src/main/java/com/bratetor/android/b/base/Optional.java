package com.bratetor.android.b.base;

import javax.annotation.Nullable;


import java.io.Serializable;
import java.util.Set;

/**
 * An immutable object that may contain a non-null reference to another object. Each instance of this type either contains a non-null reference, or contains nothing (in which case we say that the
 * reference is "absent").
 * <p>
 * Note that null is never considered to be present as a value of a nullable reference of type {@code Optional<T>}.
 * <p>
 * Comparison of optionals
 * <p>
 * The {@link #equals} implementation returns true if {@code object} is a {@code Optional} instance and <i>both</i> instances are absent or <i>both</i> instances are present and have equal values.
 * <p>
 * Infix utilities
 * <p>
 * For an expression such as {@code optionalFoo.isPresent() ? optionalFoo.get() : optionalBar.or(baz)}, {@link #or(Optional)} and {@link #or(Object)} can be chained:
 * <pre>
 * optionalFoo.or(optionalBar).or(baz)
 * </pre>
 * Similarly, {@code optionalFoo.or(supplier)} is an alternative for {@code optionalFoo.isPresent() ? optionalFoo.get() : supplier.get()}.
 * <p>
 * 
 * @param <T>
 *            the type of instance that can be contained. {@code Optional} is naturally covariant on this type, so it is safe to cast an {@code Optional<T>} to {@code Optional<S>} for any supertype
 *            {@code S} of {@code T}.
 * @see Supplier
 */
public abstract class Optional<T> implements Serializable {

	/**
	 * Returns an {@code Optional} instance with no contained reference.
	 */
	public static <T> Optional<T> absent() {
		return Absent.instance();
	}

	/**
	 * Returns an {@code Optional} instance containing the given non-null reference. To have {@code null} treated as {@linkplain #absent}, use {@link #fromNullable} instead.
	 * 
	 * @throws NullPointerException
	 *			if {@code reference} is null
	 */
	public static <T> Optional<T> of(T reference) {
		// Null is rejected here, when the object is built, not later on get(). Use fromNullable
		// when null should mean absent.
		return new Present<T>(Preconditions.checkNotNull(reference));
	}

	/**
	 * If {@code nullableReference} is non-null, returns an {@code Optional} instance containing that reference; otherwise returns {@link Optional#absent}.
	 */
	public static <T> Optional<T> fromNullable(@Nullable T nullableReference) {
		// Unlike of(), this never throws on null.
		return (nullableReference == null) ? Optional.<T> absent() : new Present<T>(nullableReference);
	}

	/**
	 * The package-private constructor limits subclasses to this package.
	 */
	Optional() {
	}

	/**
	 * Returns a view of the type {@code Iterable<T>} from Iterable <?extends Optional<? extends T>> arguments. The returned iterable lazily omits absent Optionals from the provided iterables,
	 * and transforms present Optional instances appropriately, via {@link Optional#get}.
	 * 
	 * @param optionals
	 *			iterable of optional objects
	 * @return view of all the present instances in {@code optionals}
	 */
	public static <T> Iterable<T> presentInstances(final Iterable<? extends Optional<? extends T>> optionals) {
		// A null iterable fails here, when the view is created, instead of on first iteration.
		Preconditions.checkNotNull(optionals);
		// The view is lazy: each iteration walks optionals again, so later changes to the source
		// show up. A null element fails only when it is reached.
		return new PresentInstancesIterable(optionals);
	}

	/**
	 * Returns {@code true} if this holder contains a (non-null) instance.
	 */
	public abstract boolean isPresent();

	/**
	 * Returns the contained instance if it is present; {@code defaultValue} otherwise. If no default value should be required because the instance is known to be present, use {@link #get()}
	 * instead. For a default value of {@code null}, use {@link #orNull}.
	 * <p>
	 * Note about generics: The signature {@code public T or(T defaultValue)} is overly restrictive. However, the ideal signature, {@code public <S super T> T or(S)}, is not legal Java. As a result, some
	 * sensible operations involving subtypes are compile errors:
	 * 
	 * <pre>
	 * {@code
	 *
	 * Optional<Integer> optionalInt = getSomeOptionalInt();
	 * Number value = optionalInt.or(0.5); // error
	 *
	 * FluentIterable<? extends Number> numbers = getSomeNumbers();
	 * Optional<? extends Number> first = numbers.first();
	 * Number value = first.or(0.5); // error}
	 * </pre>
	 * 
	 * As a workaround, it is always safe to cast an {@code Optional<? extends T>} to {@code Optional<T>}. Casting either of the above example {@code Optional} instances to {@code Optional<Number>}
	 * (where {@code Number} is the desired output type) solves the problem:
	 * 
	 * <pre>
	 * {@code
	 *
	 * Optional<Number> optionalInt = (Optional<Number>) getSomeOptionalInt();
	 * Number value = optionalInt.or(0.5); // fine
	 *
	 * FluentIterable<? extends Number> numbers = getSomeNumbers();
	 * Optional<Number> first = (Optional<Number>) numbers.first();
	 * Number value = first.or(0.5); // fine}
	 * </pre>
	 */
	public abstract T or(T defaultValue);

	/**
	 * Returns this {@code Optional} if it has a value present; {@code secondChoice} otherwise.
	 */
	public abstract Optional<T> or(Optional<? extends T> secondChoice);

	/**
	 * Returns the contained instance if it is present; {@code supplier.get()} otherwise.
	 */
	public abstract T or(Supplier<? extends T> supplier);

	/**
	 * Returns the contained instance if it is present; {@code null} otherwise. If the instance is known to be present, use {@link #get()} instead.
	 */
	@Nullable
	public abstract T orNull();

	/**
	 * Returns an immutable singleton {@link Set} whose only element is the contained instance if it is present; an empty immutable {@link Set} otherwise.
	 * 
	 * @return immutable {@link Set} with the contained instance as its only element
	 */
	public abstract Set<T> asSet();

	/**
	 * Returns an {@code Optional} holding the result of applying {@code function} to the contained instance. The function must not return {@code null}.
	 */
	public abstract <V> Optional<V> transform(Function<? super T, V> function);

	/**
	 * Returns {@code true} if {@code object} is an {@code Optional} instance, and either the contained references are {@linkplain ObjectUtils#equal equal} to each other or both are absent. Note that
	 * {@code Optional} instances of differing parameterized types can be equal.
	 */
	@Override
	public abstract boolean equals(@Nullable Object object);

	/**
	 * Returns a hash code for this instance.
	 */
	@Override
	public abstract int hashCode();

	/**
	 * Returns a string representation for this instance. The form of this string representation is unspecified.
	 */
	@Override
	public abstract String toString();

	/**
	 * Returns the contained instance, which must be present. If the instance might be absent, use {@link #or(Object)} or {@link #orNull} instead.
	 */
	public abstract T get();

	/**
	 * Keep this fixed at 0. Changing it makes instances serialized with the current value fail to
	 * deserialize.
	 */
	private static final long serialVersionUID = 0;
}
