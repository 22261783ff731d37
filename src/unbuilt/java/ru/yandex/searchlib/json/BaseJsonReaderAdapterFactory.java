package ru.yandex.searchlib.json;

import androidx.annotation.NonNull;

import o.InformerResponse2;

public abstract class BaseJsonReaderAdapterFactory<T> {
    @NonNull
    public final TypedJsonAdapter createAdapter() {
        final InformerResponse2 adapters = HomeApiJsonReaderMainInformersResponseJsonAdapter.createDefaultAdapters();
        final HomeApiJsonReaderMainInformersResponseJsonAdapter parser = new HomeApiJsonReaderMainInformersResponseJsonAdapter(adapters);
        return new JsonReaderAdapterWrapper<>(parser);
    }
}
