/*
 * Builds the default main-informers JSON adapter from the stock traffic, weather and stocks
 * response adapters, and wraps the parser in JsonReaderAdapterWrapper so runtime failures surface
 * as JsonException.
 */
package ru.yandex.searchlib.json;

import androidx.annotation.NonNull;

import androidx.collection.ArrayMap;

public abstract class BaseJsonReaderAdapterFactory<T> {
    @NonNull
    public TypedJsonAdapter createAdapter() {
        final ArrayMap adapters = HomeApiJsonReaderMainInformersResponseJsonAdapter.createDefaultAdapters();
        final HomeApiJsonReaderMainInformersResponseJsonAdapter parser = new HomeApiJsonReaderMainInformersResponseJsonAdapter(adapters);
        return new JsonReaderAdapterWrapper<>(parser);
    }
}
