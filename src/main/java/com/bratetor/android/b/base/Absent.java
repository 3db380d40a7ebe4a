/*
 * The empty Optional, held as one shared instance and cast to any element type. Its methods return
 * the given fallback, null, an empty set or the absent value again, and get throws. Equality is
 * identity, which is enough because the private constructor leaves INSTANCE as the only object.
 */
package com.bratetor.android.b.base;

import java.util.Collections;
import java.util.Set;

/**
 * Implementation of an {@link Optional} not containing a reference.
 */
final class Absent extends Optional<Object> {

    static final Absent INSTANCE = new Absent();

    @SuppressWarnings("unchecked")
    static <T> Optional<T> instance() {
        // The unchecked cast holds, since this class never returns or stores a value of the
        // element type.
        return (Optional<T>) INSTANCE;
    }

    private Absent() {
    }

    @Override public boolean isPresent() {
        return false;
    }

    @Override public Object get() {
        // Callers check isPresent first, or use or and orNull instead.
        throw new IllegalStateException("Optional.get() cannot be called on an absent value");
    }

    @Override public Object or(Object defaultValue) {
        // The default goes through checkNotNull with a message that points to orNull.
        return Preconditions.checkNotNull(defaultValue, "use Optional.orNull() instead of Optional.or(null)");
    }

    @SuppressWarnings("unchecked")
    @Override public Optional<Object> or(Optional<?> secondChoice) {
        return (Optional<Object>) Preconditions.checkNotNull(secondChoice);
    }

    @Override public Object or(Supplier<?> supplier) {
        // The supplier is called on every call, and its result goes through the same null check.
        return Preconditions.checkNotNull(supplier.get(), "use Optional.orNull() instead of a Supplier that returns null");
    }

    @Override public Object orNull() {
        return null;
    }

    @Override public Set<Object> asSet() {
        return Collections.emptySet();
    }

    @Override public <V> Optional<V> transform(Function<? super Object, V> function) {
        Preconditions.checkNotNull(function);
        // The function is checked but never applied, since there is no value to apply it to.
        return Optional.absent();
    }

    @Override public boolean equals(Object object) {
        return object == this;
    }

    @Override public int hashCode() {
        // A fixed constant, so every absent value hashes alike.
        return 0x598df91c;
    }

    @Override public String toString() {
        return "Optional.absent()";
    }

    private static final long serialVersionUID = 0;
}
