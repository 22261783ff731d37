/*
 * Abstract factory that builds a HomeApiMainInformersRetriever together with its
 * CombinableInformersSourceImpl. createRetriever wraps the id, location and region providers and
 * the config into a new source. It then hands that source, the stored JSON adapter factory, the
 * cache, the executor factory and the time machine to the retriever. The retriever gets the static
 * ids provider covering the main informer ids, not the IdsProvider argument; that argument reaches
 * only the source, for the request's id parameters.
 */
package ru.yandex.searchlib.informers.main.homeapi;

import android.app.Application;

import androidx.annotation.NonNull;

import java.util.HashSet;

import ru.yandex.searchlib.IdsProvider;
import ru.yandex.searchlib.cache.JsonCache;
import ru.yandex.searchlib.informers.InformersConfig;
import ru.yandex.searchlib.informers.SimpleInformerIdsProvider;
import ru.yandex.searchlib.informers.TimeMachine;
import ru.yandex.searchlib.informers.main.MainInformers;
import ru.yandex.searchlib.informers.main.MainInformersRetrieverFactory;
import ru.yandex.searchlib.informers.main.MainInformersSourceFactory;
import ru.yandex.searchlib.json.HomeApiJsonReaderMainInformersResponseJsonAdapterFactory;
import ru.yandex.searchlib.network.SLHttpRequestExecutorFactory;
import ru.yandex.searchlib.region.RegionProvider;
import ru.yandex.searchlib.util.LocationProviderImpl;

abstract class HomeApiMainInformersRetrieverFactory implements MainInformersRetrieverFactory {
    @NonNull
    public final static SimpleInformerIdsProvider idsProvider =
            new SimpleInformerIdsProvider(new HashSet<>(MainInformers.INFORMER_IDS));

    @NonNull
    public final HomeApiJsonReaderMainInformersResponseJsonAdapterFactory jsonAdapterFactory;

    /**
     * The JSON adapter factory is stored and passed to every retriever this factory creates.
     */
    public HomeApiMainInformersRetrieverFactory(@NonNull final MainInformersSourceFactory sourceFactory,
                                                @NonNull final HomeApiJsonReaderMainInformersResponseJsonAdapterFactory jsonAdapterFactory) {
        this.jsonAdapterFactory = jsonAdapterFactory;
    }

    @NonNull
    @Override
    public final HomeApiMainInformersRetriever createRetriever(@NonNull final Application context,
                                                               @NonNull final IdsProvider idsProvider,
                                                               @NonNull final LocationProviderImpl locationProvider,
                                                               @NonNull final RegionProvider regionProvider,
                                                               @NonNull final InformersConfig informersConfig,
                                                               @NonNull final JsonCache jsonCache,
                                                               @NonNull final SLHttpRequestExecutorFactory executorFactory,
                                                               @NonNull final TimeMachine.DummyTimeMachine timeMachine) {
        // A new source is made for each retriever from this call's providers and config. Its
        // createRequest needs idsProvider to implement IdsProviderWithUserInfo.
        CombinableInformersSourceImpl source = new CombinableInformersSourceImpl(context, idsProvider, locationProvider, regionProvider, informersConfig);

        // The qualified name selects the static field, because the idsProvider parameter shadows
        // it.
        return new HomeApiMainInformersRetriever(context, HomeApiMainInformersRetrieverFactory.idsProvider, source, jsonAdapterFactory, jsonCache, executorFactory, timeMachine);
    }
}
