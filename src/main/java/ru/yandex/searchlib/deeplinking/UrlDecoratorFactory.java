/*
 * Builds URL decorators that append a fixed map of query parameters.
 */
package ru.yandex.searchlib.deeplinking;

import androidx.annotation.NonNull;

import java.util.Map;

import androidx.collection.ArrayMap;

public abstract class UrlDecoratorFactory {

    /**
     * Wraps a raw ArrayMap with no type checks, so its keys and values must be strings.
     */
    public static UrlDecorator create(final ArrayMap params) {
        return new UrlParamsDecoratorImpl(params);
    }

    public static class UrlParamsDecoratorImpl extends UrlParamsDecorator {

        @NonNull
        public final Map<String, String> params;

        /**
         * The map is stored by reference, so later changes to it show up in every URI decorated
         * afterwards.
         */
        public UrlParamsDecoratorImpl(@NonNull final Map<String, String> params) {
            this.params = params;
        }

        @NonNull
        @Override
        public final Map<String, String> getParams() {
            return params;
        }
    }
}
