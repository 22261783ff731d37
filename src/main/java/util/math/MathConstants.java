/*
 * Holds the natural logarithm of two, computed once at class load.
 */
package util.math;

public abstract class MathConstants {
    public static final double logOfTwo = Math.log(2.0d);

    static {
        Math.sqrt(Math.sqrt(Math.ulp(1.0d)));
    }
}
