/*
 * Supplies one shared decorator that appends fixed utm_source, utm_medium and utm_campaign
 * parameters to URLs.
 */
package ru.yandex.searchlib.deeplinking;

import androidx.annotation.NonNull;

import java.util.Map;

import androidx.collection.ArrayMap;

import ru.yandex.searchlib.SearchLibCommon;

abstract class UtmUrlDecorator extends UrlParamsDecorator {

    @NonNull
    public static final UrlDecorator UTM_DECORATOR = new UtmUrlDecorator() {
        @NonNull
        public final ArrayMap params = new ArrayMap(3);

        {
            params.put("utm_source", "android-search-widget");
            params.put("utm_medium", "traffic");
            // Runs inside the instance initializer of UTM_DECORATOR, so it is called on first use
            // of this class, before utm_campaign is set.
            SearchLibCommon.checkInitialized();
            params.put("utm_campaign", String.valueOf(6024000));
        }

        @NonNull
        @Override
        public final Map<String, String> getParams() {
            return params;
        }
    };

    public UtmUrlDecorator() {}
}
