/*
 * Static helpers over one shared java.util.Random, seeded from uptime when the class loads, plus
 * random UUIDs from UUID.randomUUID.
 */
package com.bratetor.android.device;

import android.os.SystemClock;

import java.util.Random;
import java.util.UUID;

/**
 * 随机数工具类。
 *
 *
 */
public final class RandomUtil {

    private static final Random random = new Random(SystemClock.uptimeMillis());


    private RandomUtil() {}


    public static String randomUuid() {
        return UUID.randomUUID().toString();
    }


    public static long nextLong() {
        return random.nextLong();
    }

    public static long nextPositiveLong() {
        // Masking with Long.MAX_VALUE clears the sign bit, so the result lies between 0 and
        // Long.MAX_VALUE; for example, -1 becomes Long.MAX_VALUE.
        return nextLong() & Long.MAX_VALUE;
    }


    public static int nextInt() {
        return random.nextInt();
    }

    /**
     * Returns a value from 0 to bound - 1; a bound that is not positive makes Random throw
     * IllegalArgumentException.
     */
    public static int nextIntBounded(int bound) {
        return random.nextInt(bound);
    }

    public static int nextPositiveInt() {
        return nextInt() & Integer.MAX_VALUE;
    }

    public static int nextPositiveIntBounded(int bound) {
        return Math.abs(nextIntBounded(bound));
    }


    public static boolean nextBoolean() {
        return random.nextBoolean();
    }

    public static float nextFloat() {
        return random.nextFloat();
    }

    public static double nextDouble() {
        return random.nextDouble();
    }

}
