/*
 * A null collection or map counts as empty. copyOf returns null for null; otherwise it returns a
 * new ArrayList in the source's iteration order, so later changes to either list do not reach the
 * other. isEmptyMap is an alias of isMapEmpty.
 */
package ru.yandex.searchlib.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/** Null-safe emptiness checks and a list copy. */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isMapEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static boolean isEmptyMap(Map<?, ?> map) {
        return isMapEmpty(map);
    }

    public static <T> List<T> copyOf(Collection<T> collection) {
        return collection == null ? null : new ArrayList<>(collection);
    }
}
