package com.bratetor.android.b.base;

import java.util.Arrays;

/**
 * Static helpers for comparing and hashing objects and for building {@link Object#toString()} output.
 * <p>
 * Note that all the comparisons are done using the {@link Object#equals(Object)} method.
 */
public final class ObjectUtils {
	
	private ObjectUtils() {
	}

	@b.a.c_2
	public static boolean equal(@b.a.k Object a, @b.a.k Object b) {
		// Two nulls are equal and null never equals a non-null; otherwise a.equals(b) decides.
		return (a == b) || (a != null && a.equals(b));
	}

	@b.a.c_2
	public static int hashAll(@b.a.k Object ... objects) {
		// Order matters: (a, b) and (b, a) usually hash differently. A null array hashes to 0.
		return Arrays.hashCode(objects);
	}

	@b.a.c_2
	@Deprecated
	public static ToStringHelper toStringHelper(Object self) {
		// self must not be null.
		return new ToStringHelper(self.getClass().getSimpleName());
	}
	
	@b.a.c_2
	@Deprecated
	public static ToStringHelper toStringHelper(Class<?> clazz) {
		return new ToStringHelper(clazz.getSimpleName());
	}

	@b.a.c_2
	@Deprecated
	public static ToStringHelper toStringHelper(String className) {
		return new ToStringHelper(className);
	}
	
	@b.a.c_2
	@Deprecated
	public static <T> T firstNonNull(@b.a.k T first, @b.a.k T second) {
		return MoreObjects.firstNonNull(first, second);
	}
}
