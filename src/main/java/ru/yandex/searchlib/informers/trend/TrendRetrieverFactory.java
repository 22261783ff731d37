/*
 * Builds the informers retriever that fetches trends, taking every dependency as an argument so an
 * implementation needs no wiring of its own. DUMMY covers the case where no trend fetching is
 * wanted: it returns the shared InformersRetriever.EMPTY and uses none of its arguments.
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
import ru.yandex.searchlib.util.LocationProviderImpl;

public interface TrendRetrieverFactory {

    /**
     * Returns InformersRetriever.EMPTY for any input, including null arguments, since none of them
     * is read.
     */
    TrendRetrieverFactory DUMMY = new TrendRetrieverFactory() {
        @Override
        public InformersRetriever createRetriever(final Context context,
                                                  final IdsProvider idsProvider,
                                                  final LocationProviderImpl locationProvider,
                                                  final TrendConfig trendConfig,
                                                  final TrendChecker trendChecker,
                                                  final JsonCache jsonCache,
                                                  final HttpRequestExecutorFactory requestExecutorFactory,
                                                  final TimeMachine.DummyTimeMachine timeMachine) {
            return InformersRetriever.EMPTY;
        }
    };

    /**
     * Implementations combine these into one retriever; the time machine is declared as
     * TimeMachine.DummyTimeMachine, so only that type can be passed.
     */
    InformersRetriever createRetriever(Context context,
                                       IdsProvider idsProvider,
                                       LocationProviderImpl locationProvider,
                                       TrendConfig trendConfig,
                                       TrendChecker trendChecker,
                                       JsonCache jsonCache,
                                       HttpRequestExecutorFactory requestExecutorFactory,
                                       TimeMachine.DummyTimeMachine timeMachine);
}
