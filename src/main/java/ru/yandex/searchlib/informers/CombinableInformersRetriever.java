/*
 * Bridges the untyped hooks of BaseInformersRetriever to a subclass's typed response R.
 * extractInformers, getInformerTtl, onResponseLoaded and createResponse each cast or pass on their
 * arguments and forward to the matching abstract typed method, so subclasses only handle R. The
 * casts check nothing at run time, so the base class must pass only objects that came from
 * createResponse. executeRequest runs a network2 request with the executor factory's connect and
 * read timeouts and turns any failure into null.
 */
package ru.yandex.searchlib.informers;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;

import com.yandex.searchlib.network2.HttpRequestExecutor;
import com.yandex.searchlib.network2.Request;

import java.util.HashSet;

import ru.yandex.searchlib.cache.JsonCache;
import ru.yandex.searchlib.json.HomeApiJsonReaderMainInformersResponseJsonAdapterFactory;
import ru.yandex.searchlib.json.JsonAdapter;
import ru.yandex.searchlib.network.SLHttpRequestExecutorFactory;

/**
 * A retriever of informers that one request answers together: it fetches the answer over HTTP
 * with the library's timeouts, and its subclass turns the answer into each informer's data.
 */
public abstract class CombinableInformersRetriever<R> extends BaseInformersRetriever<R> {
    @NonNull
    public final SLHttpRequestExecutorFactory executorFactory;
    @NonNull
    public final String tag;

    public CombinableInformersRetriever(@NonNull InformerIdsProvider idsProvider,
                                        @NonNull HomeApiJsonReaderMainInformersResponseJsonAdapterFactory adapterFactory,
                                        @NonNull JsonCache cache,
                                        @NonNull SLHttpRequestExecutorFactory executorFactory,
                                        @NonNull TimeMachine.DummyTimeMachine timeMachine,
                                        @NonNull InformerCache.Factory informerCacheFactory,
                                        @NonNull String tag) {
        // Everything except the executor factory and the tag goes to the base retriever.
        super(idsProvider, adapterFactory, cache, timeMachine, informerCacheFactory);
        this.executorFactory = executorFactory;
        this.tag = tag;
    }

    public abstract ArrayMap buildInformerData(R response, HashSet<String> fetchedIds);

    public abstract long getTtl(@NonNull Context context, @NonNull R response, @NonNull String informerId);

    public abstract void saveResponse(@NonNull Context context, @NonNull R response);

    public abstract R fetchResponse(@NonNull HashSet<String> ids, @NonNull JsonAdapter<R> adapter);

    @NonNull
    public abstract ArrayMap createFactories();

    /** The parsed answer, or null when the request fails. */
    public final Object executeRequest(Request request) {
        try {
            // A new executor is made for each call, so the factory's timeouts are read each time.
            return new HttpRequestExecutor(executorFactory.connectTimeout, executorFactory.readTimeout)
                    .execute(request);
        } catch (Exception e) {
            android.util.Log.w(tag, "request failed", e);
            return null;
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public final ArrayMap extractInformers(@NonNull Object response, @NonNull HashSet<String> informerIds) {
        // The ids are passed on as given, so buildInformerData decides which of them get data.
        return buildInformerData((R) response, informerIds);
    }

    @SuppressWarnings("unchecked")
    @Override
    public final long getInformerTtl(@NonNull Context context, @NonNull Object response, @NonNull String informerId) {
        return getTtl(context, (R) response, informerId);
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void onResponseLoaded(@NonNull Context context, Object response) {
        // A null response, as executeRequest gives after a failure, is skipped, so saveResponse
        // only ever receives a real answer.
        if (response != null) {
            saveResponse(context, (R) response);
        }
    }

    @Override
    public final Object createResponse(@NonNull HashSet<String> effectiveIds, @NonNull JsonAdapter<R> adapter) {
        // Forwards the effective ids and adapter unchanged; fetchResponse alone decides how the
        // request is made.
        return fetchResponse(effectiveIds, adapter);
    }
}
