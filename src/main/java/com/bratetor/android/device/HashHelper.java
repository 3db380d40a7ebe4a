/*
 * Builds hash codes for one to six values by using the 31-multiplier scheme that Objects.hash and
 * Arrays.hashCode use, and counts a null as 0. Each hash overload converts its arguments to int
 * hash codes and hands them to the combineHash overload with the same arity, and each combineHash
 * delegates to the one with one fewer argument. The results are order-sensitive, so hash(a, b) and
 * hash(b, a) usually differ.
 */
package com.bratetor.android.device;

import javax.annotation.Nullable;

public class HashHelper {

    /**
     * The multiplier applied at each step; int overflow wraps silently, which is acceptable for
     * hash codes.
     */
    private static final int HASH_PRIME = 31;

    public static int hash(@Nullable Object a) {
        return combineHash(objectHashCode(a));
    }

    public static int hash(@Nullable Object a, @Nullable Object b) {
        return combineHash(objectHashCode(a), objectHashCode(b));
    }

    public static int hash(@Nullable Object a, @Nullable Object b, @Nullable Object c) {
        return combineHash(objectHashCode(a), objectHashCode(b), objectHashCode(c));
    }

    public static int hash(@Nullable Object a, @Nullable Object b, @Nullable Object c, @Nullable Object d) {
        return combineHash(objectHashCode(a), objectHashCode(b), objectHashCode(c), objectHashCode(d));
    }

    public static int hash(@Nullable Object a, @Nullable Object b, @Nullable Object c, @Nullable Object d, @Nullable Object e) {
        return combineHash(objectHashCode(a), objectHashCode(b), objectHashCode(c), objectHashCode(d), objectHashCode(e));
    }

    public static int hash(@Nullable Object a, @Nullable Object b, @Nullable Object c, @Nullable Object d, @Nullable Object e, @Nullable Object f) {
        return combineHash(objectHashCode(a), objectHashCode(b), objectHashCode(c), objectHashCode(d), objectHashCode(e), objectHashCode(f));
    }

    private static int objectHashCode(@Nullable Object obj) {
        // A null value contributes 0, the same value Objects.hashCode gives.
        return obj == null ? 0 : obj.hashCode();
    }

    public static int combineHash(int a) {
        // Equivalent to starting from 1 and computing 1 * 31 + a, which seeds the chain the way
        // Arrays.hashCode does.
        return HASH_PRIME + a;
    }

    public static int combineHash(int a, int b) {
        // Example: combineHash(1, 2) = (31 + 1) * 31 + 2 = 994. Each longer overload repeats this
        // multiply-and-add step on the previous result.
        return combineHash(a) * HASH_PRIME + b;
    }

    public static int combineHash(int a, int b, int c) {
        return combineHash(a, b) * HASH_PRIME + c;
    }

    public static int combineHash(int a, int b, int c, int d) {
        return combineHash(a, b, c) * HASH_PRIME + d;
    }

    public static int combineHash(int a, int b, int c, int d, int e) {
        return combineHash(a, b, c, d) * HASH_PRIME + e;
    }

    public static int combineHash(int a, int b, int c, int d, int e, int f) {
        return combineHash(a, b, c, d, e) * HASH_PRIME + f;
    }

}
