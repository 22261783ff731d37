/*
 * Stateless factory that creates a new trend source from the given context, id provider, location
 * provider and config on each call. Because createSource is a non-final instance method, a
 * subclass can override it to change how sources are made.
 */
package ru.yandex.searchlib.informers.trend;

import android.content.Context;

import ru.yandex.searchlib.IdsProvider;
import ru.yandex.searchlib.TrendConfig;
import ru.yandex.searchlib.util.LocationProviderImpl;

public class YandexTrendSourceFactory {

    @SuppressWarnings("checkstyle:hiddenfield")
    public YandexTrendSource createSource(final Context context,
                                           final IdsProvider idsProvider,
                                           final LocationProviderImpl locationProvider,
                                           final TrendConfig trendConfig) {
        return new YandexTrendSource(context, idsProvider, locationProvider, trendConfig);
    }
}
