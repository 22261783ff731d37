/*
 * Fetches, stores and converts the weather, traffic and currency informers for the
 * CombinableInformersRetriever base. fetchResponse builds a request through the shared
 * CombinableInformersSourceImpl and runs it with the inherited executeRequest. saveResponse writes
 * the parsed response to a file-backed store. buildInformerData turns the response into
 * per-informer data through a freshly built factory map. getTtl reads each informer's lifetime
 * straight from the response. The static cache factory wraps the adapter and the JSON cache into
 * an InformerCacheConfig for the superclass.
 */
package ru.yandex.searchlib.informers.main.homeapi;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import java.util.HashSet;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

import ru.yandex.searchlib.cache.JsonCache;
import ru.yandex.searchlib.informers.CombinableInformersRetriever;
import ru.yandex.searchlib.informers.InformerCache;
import ru.yandex.searchlib.informers.InformerDataFactory;
import ru.yandex.searchlib.informers.InformerDataFactoryCloneable;
import ru.yandex.searchlib.informers.InformerResponse;
import ru.yandex.searchlib.informers.SimpleInformerIdsProvider;
import ru.yandex.searchlib.informers.TimeMachine;
import ru.yandex.searchlib.informers.main.CurrencyInformerDataFactory;
import ru.yandex.searchlib.informers.main.InformerCacheConfig;
import ru.yandex.searchlib.informers.main.MainInformers;
import ru.yandex.searchlib.informers.main.MainInformersResponse;
import ru.yandex.searchlib.informers.main.MainInformersResponseStore;
import ru.yandex.searchlib.informers.main.TrafficInformerDataFactory;
import ru.yandex.searchlib.informers.main.WeatherInformerDataFactory;
import ru.yandex.searchlib.json.HomeApiJsonReaderMainInformersResponseJsonAdapterFactory;
import ru.yandex.searchlib.json.JsonAdapter;
import ru.yandex.searchlib.network.BlobLoader;
import ru.yandex.searchlib.network.SLHttpRequestExecutorFactory;

public class HomeApiMainInformersRetriever extends CombinableInformersRetriever<MainInformersResponse> {
    /**
     * One instance is shared by every retriever and passed to the superclass constructor; it only
     * pairs the adapter with the JSON cache.
     */
    public static final InformerCache.Factory<MainInformersResponse> cacheFactory =
            new InformerCache.Factory<MainInformersResponse>() {
                @NonNull
                @Override
                public final InformerCacheConfig create(@NonNull final JsonAdapter<MainInformersResponse> adapter,
                                                        @NonNull final JsonCache jsonCache) {
                    return new InformerCacheConfig(adapter, jsonCache);
                }
            };
    @NonNull
    public final CombinableInformersSourceImpl sourceImpl;
    @NonNull
    public final MainInformersResponseStore responseStore;

    public HomeApiMainInformersRetriever(@NonNull final Application context,
                                         @NonNull final SimpleInformerIdsProvider idsProvider,
                                         @NonNull final CombinableInformersSourceImpl source,
                                         @NonNull final HomeApiJsonReaderMainInformersResponseJsonAdapterFactory jsonAdapterFactory,
                                         @NonNull final JsonCache jsonCache,
                                         @NonNull final SLHttpRequestExecutorFactory executorFactory,
                                         @NonNull final TimeMachine.DummyTimeMachine timeMachine) {
        super(idsProvider, jsonAdapterFactory, jsonCache, executorFactory, timeMachine, cacheFactory, "[SL:HAMainRetriever]");
        sourceImpl = source;
        // Responses are persisted through a file cache created from the application context.
        responseStore = new MainInformersResponseStore(BlobLoader.createFileCache(context));
    }

    @Override
    public final ArrayMap buildInformerData(final MainInformersResponse jsonResponse,
                                            final HashSet<String> fetchedIds) {
        // A new factory map is built on each call, and each factory is cloned with this response
        // before use.
        final SimpleArrayMap factories = createFactories();
        ArrayMap result = new ArrayMap(fetchedIds.size());
        // Only ids with a registered factory get an entry. An id that has a factory but no
        // response maps to null rather than being left out. Example: fetchedIds {"weather",
        // "news"} with no weather in the response gives {"weather"→null}, and "news" is absent.
        for (String informer : fetchedIds) {
            final InformerDataFactoryCloneable factory =
                    (InformerDataFactoryCloneable) factories.getOrDefault(informer, null);
            if (factory != null) {
                final InformerDataFactory iFactory =
                        factory.cloneWith(jsonResponse);
                final InformerResponse response = (InformerResponse) jsonResponse.getInformerResponse(informer);
                result.put(informer, response == null
                                                ? null
                                                : iFactory.createData(response)
                );
            }
        }
        return result;
    }

    @Override
    public final long getTtl(@NonNull final Context context,
                             @NonNull final MainInformersResponse response,
                             @NonNull final String informerId) {
        return response.getTtl(informerId);
    }

    @Override
    public final void saveResponse(@NonNull final Context context,
                                   @NonNull final MainInformersResponse response) {
        // Any RuntimeException from the store is swallowed, so a failed write does not propagate
        // out of saveResponse.
        try {
            responseStore.save(context, response);
        } catch (RuntimeException e) {
            //ignore
        }
    }

    /**
     * Performs a blocking network request, so it must run off the main thread. The cast assumes
     * executeRequest returns the object parsed by the given adapter.
     */
    @WorkerThread
    @Override
    public final MainInformersResponse fetchResponse(@NonNull final HashSet<String> ids,
                                                     @NonNull final JsonAdapter<MainInformersResponse> adapter) {
        return (MainInformersResponse) executeRequest(sourceImpl.createRequest(ids, adapter));
    }

    @NonNull
    @Override
    public final ArrayMap createFactories() {
        // Capacity is sized from INFORMER_IDS. The keys here are the ids that buildInformerData
        // looks up.
        final ArrayMap result =
                new ArrayMap(MainInformers.INFORMER_IDS.size());
        result.put("weather", new WeatherInformerDataFactory());
        result.put("traffic", new TrafficInformerDataFactory());
        result.put("currency", new CurrencyInformerDataFactory());
        return result;
    }
}
