package android.mathutil;

/**
 * Float versions of the math routines found in {@link java.lang.Math}.
 *
 * @deprecated Use {@link java.lang.Math Math} equivalents instead.
 */
@Deprecated
public class FloatMath {
    /** Prevents instantiation. */
    private FloatMath() {
    }

    /**
     * Returns the float conversion of the most positive (i.e. closest to
     * positive infinity) integer value that is less than or equal to the argument.
     *
     * @param value to be converted
     * @return the floor of value
     */
    public static float floor(float value) {
        return (float)Math.floor(value);
    }
    /**
     * Returns the float conversion of the most negative (i.e. closest to
     * negative infinity) integer value that is greater than or equal to the argument.
     *
     * @param value to be converted
     * @return the ceiling of value
     */
    public static float ceil(float value){
        return (float)Math.ceil(value);
    }
    /**
     * Returns closest float approximation of the sine of the argument.
     *
     * @param radians to get sin of
     * @return the sin of radians
     */
    public static float sin(float radians) {
        return (float)Math.sin(radians);
    }

    /**
     * Returns closest float approximation of the cosine of the argument.
     *
     * @param radians to get cos of
     * @return the cosine of radians
     */
    public static float cos(float radians){
        return (float)Math.cos(radians);
    }

    /**
     * Returns closest float approximation of the square root  of the argument.
     *
     * @param value to sqrt
     * @return the square root of value
     */
    public static float sqrt(float value) {
        return (float)Math.sqrt(value);
    }

    /**
     * Returns closest float approximation of e raised to the power of the
     * argument.
     *
     * @param value to get the power of
     * @return e ^ value
     */
    public static float exp(float value) {
        return (float)Math.exp(value);
    }

    /**
     * Returns closest float approximation of the first argument raised to the
     * power of the second argument.
     *
     * @param value to be raised
     * @param power to be raised by
     * @return value ^ power
     */
    public static float pow(float value, float power) {
        return (float)Math.pow(value, power);
    }

    /**
     * Returns sqrt(x^2+y^2) without intermediate overflow or underflow.
     *
     * @param x component on x-axis
     * @param y component on y-axis
     * @return hypotenuse of x and y
     */
    public static float hypot(float x, float y){
        return (float)Math.hypot(x, y);
    }
}
