package ru.yandex.metro.util.collections;

import androidx.annotation.NonNull;

import ru.yandex.metro.util.collection.CollectionUtils;

import java.util.List;

/**
 * List helpers.
 */
public final class ListUtils {

    private ListUtils() {
    }

    /** Whether the index points at an element of the list: {@link CollectionUtils#isValidIndex}. */
    public static boolean isValidIndex(int index, @NonNull List<?> list) {
        return CollectionUtils.isValidIndex(index, list);
    }
}
