/*
 * Builds a trend retriever in two steps. The injected source factory first creates a trend source
 * from the context, id provider, location provider and config. That source is then combined with
 * the checker, response adapter factory, JSON cache, HTTP executor factory and time machine into a
 * new YandexTrendRetriever. Both factories are fixed at construction and reused on every call, so
 * replacing either one changes how sources are made or how replies are parsed, without touching
 * this class.
 */
package ru.yandex.searchlib.informers.trend;

import android.content.Context;

import com.yandex.searchlib.network2.HttpRequestExecutorFactory;

import ru.yandex.searchlib.IdsProvider;
import ru.yandex.searchlib.TrendChecker;
import ru.yandex.searchlib.TrendConfig;
import ru.yandex.searchlib.cache.JsonCache;
import ru.yandex.searchlib.informers.InformersRetriever;
import ru.yandex.searchlib.informers.TimeMachine;
import ru.yandex.searchlib.json.BaseJsonReaderAdapterFactory;
import ru.yandex.searchlib.util.LocationProviderImpl;

public class YandexTrendRetrieverFactory implements TrendRetrieverFactory {

    /**
     * Called on every createRetriever, so each retriever gets its own newly created source rather
     * than a shared one.
     */
    public final YandexTrendSourceFactory sourceFactory;
    /**
     * Handed to the retriever unchanged; JsonReaderTrendResponseJsonAdapterFactory is one
     * implementation of this type.
     */
    public final BaseJsonReaderAdapterFactory<TrendResponse> responseAdapterFactory;

    public YandexTrendRetrieverFactory(final YandexTrendSourceFactory sourceFactory,
                                       final BaseJsonReaderAdapterFactory<TrendResponse> responseAdapterFactory) {
        this.sourceFactory = sourceFactory;
        this.responseAdapterFactory = responseAdapterFactory;
    }

    @Override
    public InformersRetriever createRetriever(final Context context,
                                              final IdsProvider idsProvider,
                                              final LocationProviderImpl locationProvider,
                                              final TrendConfig trendConfig,
                                              final TrendChecker trendChecker,
                                              final JsonCache jsonCache,
                                              final HttpRequestExecutorFactory requestExecutorFactory,
                                              final TimeMachine.DummyTimeMachine timeMachine) {
        // The source needs only four of the eight arguments; the checker, cache, executor factory
        // and time machine go only to the retriever.
        final YandexTrendSource trendSource = sourceFactory.createSource(
                context, idsProvider, locationProvider, trendConfig);
        return new YandexTrendRetriever(trendConfig, trendChecker, trendSource,
                responseAdapterFactory, jsonCache, requestExecutorFactory, timeMachine);
    }
}
