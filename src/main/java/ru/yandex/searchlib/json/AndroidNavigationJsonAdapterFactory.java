/*
 * Supplies typed adapters for navigation replies, wrapping a new navigation JSON reader adapter on
 * each call.
 */
package ru.yandex.searchlib.json;

import ru.yandex.searchlib.navigation.NavigationResponse;

public class AndroidNavigationJsonAdapterFactory extends BaseJsonReaderAdapterFactory<NavigationResponse> {

    @Override
    public TypedJsonAdapter<NavigationResponse> createAdapter() {
        return new JsonReaderAdapterWrapper<>(new YandexJsonReaderNavigationResponseJsonAdapter());
    }
}
