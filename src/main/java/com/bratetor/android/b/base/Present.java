/*
 * Holds a non-null value for the present side of Optional; every accessor returns that value, and
 * the or overloads ignore their fallback.
 */
package com.bratetor.android.b.base;

import javax.annotation.Nullable;

import java.util.Collections;
import java.util.Set;

final class Present<T> extends Optional<T> {
  private final T reference;

  Present(T reference) {
    this.reference = reference;
  }

  @Override public boolean isPresent() {
    return true;
  }

  @Override public T get() {
    return reference;
  }

  /**
   * The fallback is still null-checked, so passing null fails even though a present value makes
   * the fallback unused.
   */
  @Override public T or(T defaultValue) {
    Preconditions.checkNotNull(defaultValue, "use Optional.orNull() instead of Optional.or(null)");
    return reference;
  }

  @Override public Optional<T> or(Optional<? extends T> secondChoice) {
    Preconditions.checkNotNull(secondChoice);
    return this;
  }

  @Override public T or(Supplier<? extends T> supplier) {
    Preconditions.checkNotNull(supplier);
    return reference;
  }

  @Override public T orNull() {
    return reference;
  }

  @Override public Set<T> asSet() {
    return Collections.singleton(reference);
  }

  /**
   * A null result from the function throws instead of producing an absent Optional.
   */
  @Override public <V> Optional<V> transform(Function<? super T, V> function) {
    return new Present<V>(Preconditions.checkNotNull(function.apply(reference),
        "the Function passed to Optional.transform() must not return null."));
  }

  @Override public boolean equals(@Nullable Object object) {
    // Only another Present with an equal reference matches, so an absent Optional is never equal
    // to this one.
    if (object instanceof Present) {
      Present<?> other = (Present<?>) object;
      return reference.equals(other.reference);
    }
    return false;
  }

  @Override public int hashCode() {
    return 0x598df91c + reference.hashCode();
  }

  @Override public String toString() {
    return "Optional.of(" + reference + ")";
  }

  private static final long serialVersionUID = 0;
}
