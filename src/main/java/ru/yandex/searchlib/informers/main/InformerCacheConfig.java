package ru.yandex.searchlib.informers.main;

import androidx.annotation.NonNull;

import ru.yandex.searchlib.cache.JsonCache;
import ru.yandex.searchlib.json.JsonAdapter;

/**
 * An informers response's place in the JSON cache: the cache, its key and the adapter that writes
 * and reads it. The key carries the adapter's version ("main_informers.v2", a guess at the name),
 * so a response in an older format is not read.
 */
public class InformerCacheConfig {
    @NonNull
    public final JsonAdapter adapter;
    @NonNull
    public final JsonCache cache;
    @NonNull
    public final String key;

    public InformerCacheConfig(@NonNull JsonAdapter adapter, @NonNull JsonCache cache) {
        this.adapter = adapter;
        this.cache = cache;
        this.key = "main_informers.v" + adapter.getVersion();
    }
}
