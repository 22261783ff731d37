package ru.yandex.searchlib.json;

import ru.yandex.searchlib.navigation.NavigationResponse;

public class AndroidNavigationJsonAdapterFactory extends BaseJsonReaderAdapterFactory<NavigationResponse> {

    @Override
    public JsonAdapter<NavigationResponse> createAdapter() {
        // A fresh adapter each call; the adapter keeps no per-parse state.
        return new YandexJsonReaderNavigationResponseJsonAdapter();
    }
}
