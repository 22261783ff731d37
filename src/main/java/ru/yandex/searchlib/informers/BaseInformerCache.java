/*
 * Pairs a JSON adapter for the informer type with the JSON cache it reads and writes, so
 * subclasses share one adapter-and-cache combination.
 */
package ru.yandex.searchlib.informers;

import androidx.annotation.NonNull;

import ru.yandex.searchlib.cache.JsonCache;
import ru.yandex.searchlib.json.JsonAdapter;

public abstract class BaseInformerCache<T> {
    @NonNull
    public final JsonAdapter<T> adapter;
    @NonNull
    public final JsonCache cache;

    public BaseInformerCache(@NonNull final JsonAdapter<T> adapter,
                             @NonNull final JsonCache cache) {
        this.adapter = adapter;
        this.cache = cache;
    }
}
