package ru.yandex.metro.util.collections;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * List helpers.
 */
public final class ListUtils {

    private ListUtils() {
    }

    /** Whether the index points at an element of the list. */
    public static boolean isValidIndex(int index, @NonNull List<?> list) {
        return index >= 0 && index < list.size();
    }
}
