/*
 * Integer range helpers: a check that min does not exceed max, clamping into an inclusive range,
 * and linear mapping of a value from one inclusive range to another. clampToRange and scaleValue
 * both validate their ranges with checkRange first.
 */
package ru.yandex.searchlib.util;

import java.util.Locale;

public abstract class RangeUtils {

    public static void checkRange(int min, int max, String errorMsg) {
        // Equal bounds pass. checkRange(5, 3, "Wrong range") throws with the message "Wrong range
        // (5 > 3)".
        if (min > max) {
            throw new IllegalArgumentException(
                    errorMsg + String.format(
                            Locale.US,
                            " (%d > %d)",
                            min,
                            max
                    )
            );
        }
    }

    public static int clampToRange(int value,
                                   int minClampInc,
                                   int maxClampInc) {
        checkRange(minClampInc, maxClampInc, "Wrong range");

        if (value < minClampInc) {
            return minClampInc;
        }
        if (value > maxClampInc) {
            return maxClampInc;
        }
        return value;
    }

    public static int scaleValue(int value,
                                 int minNonScaledInc,
                                 int maxNonScaledInc,
                                 int minScaledInc,
                                 int maxScaledInc) {
        checkRange(minNonScaledInc, maxNonScaledInc, "Wrong non scaled range");
        checkRange(minScaledInc, maxScaledInc, "Wrong scaled range");

        // A zero-width source range would divide by zero, so it maps straight to maxScaledInc,
        // just as value equal to the maximum does.
        if (maxNonScaledInc == value
                || maxNonScaledInc == minNonScaledInc) {
            return maxScaledInc;
        }

        // The math is done in double and truncated toward zero by the cast, with no clamping:
        // scaleValue(5, 0, 10, 0, 100) gives 50, and a value of 20 gives 200.
        return (int) (minScaledInc
                + ((maxScaledInc - (double) minScaledInc)
                / (maxNonScaledInc - (double) minNonScaledInc))
                * (value - (double) minNonScaledInc));
    }

}
