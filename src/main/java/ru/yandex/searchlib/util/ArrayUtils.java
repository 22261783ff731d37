/*
 * Int-array helpers: an emptiness test that treats null as empty, and an order-preserving set
 * difference.
 */
package ru.yandex.searchlib.util;

import java.util.LinkedHashSet;
import java.util.Set;

public abstract class ArrayUtils {

    public static boolean isEmpty(int[] array) {
        return array == null || array.length == 0;
    }

    public static int[] difference(int[] a1, int[] a2) {
        // When either array is null or empty, a1 itself is returned rather than a copy, so a null
        // a1 gives null.
        if (isEmpty(a1) || isEmpty(a2)) {
            return a1;
        }

        // LinkedHashSet keeps a1's first-occurrence order and drops duplicates: {3, 1, 3, 2} minus
        // {1} yields {3, 2}.
        final Set<Integer> diff = new LinkedHashSet<>(a1.length);
        for (int i : a1) {
            diff.add(i);
        }
        for (int i : a2) {
            diff.remove(i);
        }

        // Unbox the remaining values
        final Integer[] array = diff.toArray(new Integer[diff.size()]);
        if (null == array) {
            return null;
        }
        if (array.length == 0) {
            return new int[0];
        }

        final int[] result = new int[array.length];
        for (int i = 0; i < array.length; i++) {
            result[i] = array[i];
        }
        return result;
    }

}
