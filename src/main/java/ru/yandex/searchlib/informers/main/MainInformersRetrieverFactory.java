/*
 * Declares one factory method that builds the main informers' retriever from the application and
 * the providers, config, JSON cache, request executor factory and time machine it is handed.
 */
package ru.yandex.searchlib.informers.main;

import android.app.Application;

import ru.yandex.searchlib.IdsProvider;
import ru.yandex.searchlib.cache.JsonCache;
import ru.yandex.searchlib.informers.InformersConfig;
import ru.yandex.searchlib.informers.InformersRetriever;
import ru.yandex.searchlib.informers.TimeMachine;
import ru.yandex.searchlib.network.SLHttpRequestExecutorFactory;
import ru.yandex.searchlib.region.RegionProvider;
import ru.yandex.searchlib.util.LocationProviderImpl;

/** Makes the retriever of the main informers. */
public interface MainInformersRetrieverFactory {
    /**
     * Takes an Application rather than a plain Context, and a DummyTimeMachine in particular
     * rather than any TimeMachine.
     */
    InformersRetriever createRetriever(Application context, IdsProvider idsProvider,
                                       LocationProviderImpl locationProvider, RegionProvider regionProvider,
                                       InformersConfig informersConfig, JsonCache jsonCache,
                                       SLHttpRequestExecutorFactory executorFactory,
                                       TimeMachine.DummyTimeMachine timeMachine);
}
