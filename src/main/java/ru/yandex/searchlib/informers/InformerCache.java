package ru.yandex.searchlib.informers;

import androidx.annotation.NonNull;

import ru.yandex.searchlib.cache.JsonCache;
import ru.yandex.searchlib.informers.main.InformerCacheConfig;
import ru.yandex.searchlib.json.JsonAdapter;

/** Where an informers retriever keeps its last response. */
public final class InformerCache {
    private InformerCache() {
    }

    /** Makes a retriever's cache place from its response adapter and the library's JSON cache. */
    public interface Factory<T> {
        @NonNull
        InformerCacheConfig create(@NonNull JsonAdapter<T> adapter, @NonNull JsonCache jsonCache);
    }
}
