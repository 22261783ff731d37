package ru.yandex.metro.util.collection;

import androidx.annotation.NonNull;

import java.util.Collection;

/**
 * Collection helpers.
 */
public final class CollectionUtils {

    private CollectionUtils() {
    }

    /** Whether the index points at an element of the collection. */
    public static boolean isValidIndex(int index, @NonNull Collection<?> collection) {
        return index >= 0 && index < collection.size();
    }
}
