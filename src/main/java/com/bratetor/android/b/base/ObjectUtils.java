package com.bratetor.android.b.base;

import javax.annotation.Nullable;

import java.util.Arrays;

/**
 * Static helpers for comparing and hashing objects and for building {@link Object#toString()} output.
 * <p>
 * Note that all the comparisons are done using the {@link Object#equals(Object)} method.
 */
public final class ObjectUtils {
	
	private ObjectUtils() {
	}

	public static boolean equal(@Nullable Object a, @Nullable Object b) {
		// Two nulls are equal and null never equals a non-null; otherwise a.equals(b) decides.
		return (a == b) || (a != null && a.equals(b));
	}

	public static int hashAll(@Nullable Object ... objects) {
		// Order matters: (a, b) and (b, a) usually hash differently. A null array hashes to 0.
		return Arrays.hashCode(objects);
	}

	@Deprecated
	public static ToStringHelper toStringHelper(Object self) {
		// self must not be null.
		return new ToStringHelper(self.getClass().getSimpleName());
	}
	
	@Deprecated
	public static ToStringHelper toStringHelper(Class<?> clazz) {
		return new ToStringHelper(clazz.getSimpleName());
	}

	@Deprecated
	public static ToStringHelper toStringHelper(String className) {
		return new ToStringHelper(className);
	}
	
	@Deprecated
	public static <T> T firstNonNull(@Nullable T first, @Nullable T second) {
		return MoreObjects.firstNonNull(first, second);
	}
}
