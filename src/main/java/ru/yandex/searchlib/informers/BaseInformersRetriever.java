/*
 * Retrieves informer data for a set of ids. The ids are narrowed to those the provider supports, a
 * subclass builds a response for them, the response is written to a JSON cache, and a subclass
 * extracts per-id data from it. When no response can be built, or only cached data is wanted, the
 * cached response is read back. Informers whose TTL has run out since the cache file was last
 * modified are then dropped. The cache configuration is built once in the constructor and shared
 * by every read and write.
 */
package ru.yandex.searchlib.informers;

import android.content.Context;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import androidx.collection.ArrayMap;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import ru.yandex.searchlib.cache.JsonCache;
import ru.yandex.searchlib.informers.main.InformerCacheConfig;
import ru.yandex.searchlib.json.HomeApiJsonReaderMainInformersResponseJsonAdapterFactory;
import ru.yandex.searchlib.json.JsonAdapter;
import ru.yandex.searchlib.json.TypedJsonAdapter;
import ru.yandex.searchlib.util.CollectionUtils;

/**
 * Downloads, parses and presents an informer value as Map<String, InformerData>
 *
 * @param <R> type of informers response
 */
public abstract class BaseInformersRetriever<R> implements InformersRetriever {
    @NonNull
    public final InformerIdsProvider idsProvider;
    @NonNull
    public final HomeApiJsonReaderMainInformersResponseJsonAdapterFactory adapterFactory;
    @NonNull
    public final JsonCache cache;
    @NonNull
    public final TimeMachine.DummyTimeMachine timeMachine;
    @NonNull
    public final InformerCacheConfig informerCache;

    public BaseInformersRetriever(@NonNull final InformerIdsProvider idsProvider,
                                  @NonNull final HomeApiJsonReaderMainInformersResponseJsonAdapterFactory adapterFactory,
                                  @NonNull final JsonCache cache,
                                  @NonNull final TimeMachine.DummyTimeMachine timeMachine,
                                  @NonNull final InformerCache.Factory informerCacheFactory) {
        this.idsProvider = idsProvider;
        this.adapterFactory = adapterFactory;
        this.timeMachine = timeMachine;
        // The cache config gets its own adapter from the factory, separate from the adapters that
        // retrieve creates per call.
        this.informerCache = informerCacheFactory.create(adapterFactory.createAdapter(), cache);
        this.cache = cache;
    }

    @Nullable
    public static HashSet<String> retainProvidedIds(@NonNull final Set<String> requestedIds,
                                                    @NonNull final InformerIdsProvider idsProvider) {
        // An empty request yields null rather than an empty set; a non-empty request with no
        // supported ids yields an empty set, so callers test the result with
        // CollectionUtils.isEmpty.
        if (requestedIds.isEmpty()) {
            return null;
        }
        // The copy leaves requestedIds untouched; e.g. {a, b, c} against provided {b, c, d} gives
        // {b, c}.
        final HashSet<String> effectiveIds = new HashSet<>(requestedIds);
        effectiveIds.retainAll(idsProvider.getInformerIds());
        return effectiveIds;
    }

    @Nullable
    @WorkerThread
    @Override
    public Map<String, InformerData> retrieve(@NonNull final Context context,
                                              @NonNull final HashSet<String> informerIds) {
        // A fresh adapter is created for every retrieval, and the retriever's own ids provider is
        // used.
        final TypedJsonAdapter monitor = adapterFactory.createAdapter();
        return retrieveAndCache(context, informerIds, idsProvider, monitor);
    }

    @Override
    @NonNull
    public InformerIdsProvider getIdsProvider() {
        return idsProvider;
    }

    @Nullable
    @WorkerThread
    @Override
    public Map<String, InformerData> retrieveCached(@NonNull final Context context,
                                                    @NonNull final Set<String> ids) {
        // Serves only the cached response, without building a new one.
        @Nullable final HashSet<String> effectiveIds = retainProvidedIds(ids, idsProvider);
        if (CollectionUtils.isEmpty(effectiveIds)) {
            return null;
        }
        return getStaleInformers(context, effectiveIds);
    }

    @Nullable
    public abstract ArrayMap extractInformers(@NonNull final Object response,
                                                       @NonNull final HashSet<String> informerIds);

    @NonNull
    public InformerCacheConfig getInformerCache() {
        return informerCache;
    }

    @Nullable
    @WorkerThread
    public final Map<String, InformerData> getStaleInformers(@NonNull final Context context,
                                                             @NonNull final HashSet<String> informerIds) {
        @Nullable final Object response = readCachedResponse();
        if (response == null) {
            return null;
        }
        // Extraction uses the requested ids, while expiry below is computed over every provided
        // id.
        final Map<String, InformerData> informers = extractInformers(response, informerIds);
        if (CollectionUtils.isEmptyMap(informers)) {
            return null;
        }
        final Set<String> providedIds = idsProvider.getInformerIds();
        @NonNull final InformerCacheConfig informerCache = getInformerCache();
        long lastModified;
        try {
            final File file = informerCache.cache.getFile(informerCache.key);
            // A missing file or an IOException gives 0, which treats every provided informer as
            // expired.
            lastModified = file.exists() ? file.lastModified() : 0L;
        } catch (IOException e) {
            lastModified = 0L;
        }
        Set<String> informerIdsToExpire = null;
        if (lastModified == 0) {
            // there is no cache for the response, so we have to pull all the informers
            informerIdsToExpire = new HashSet<>(providedIds);
        } else {
            for (String informerId : providedIds) {
                final long ttl = getInformerTtl(context, response, informerId);
                // Long.MAX_VALUE marks an informer that never expires, and skipping it keeps ttl +
                // lastModified from overflowing into a negative sum that would always look
                // expired. Example: lastModified 1,000,000, ttl 60,000 and now 1,070,000 give
                // 1,070,000 > 1,060,000, so the informer expires.
                if (ttl != Long.MAX_VALUE && System.currentTimeMillis() > ttl + lastModified) {
                    if (informerIdsToExpire == null) {
                        informerIdsToExpire = new HashSet<>(providedIds.size());
                    }
                    informerIdsToExpire.add(informerId);
                }
            }
        }
        // The map is copied before expired ids are removed, so the map returned by
        // extractInformers is not modified; when no expired id is present the original map is
        // returned.
        if (informerIdsToExpire != null && !Collections.disjoint(informerIdsToExpire, informers.keySet())) {
            final Map<String, InformerData> actualInformers = new HashMap<>(informers);
            actualInformers.keySet().removeAll(informerIdsToExpire);
            return actualInformers.isEmpty() ? null : actualInformers;
        }
        return informers.isEmpty() ? null : informers;
    }

    @WorkerThread
    public abstract long getInformerTtl(@NonNull final Context context,
                                        @NonNull final Object response,
                                        @NonNull final String informerId);

    @Nullable
    @WorkerThread
    public final Object readCachedResponse() {
        try {
            final InformerCacheConfig informerCache = getInformerCache();
            // Any failure while reading, including unchecked ones, is reported as no cached
            // response.
            return informerCache.cache.read(informerCache.key, informerCache.adapter);
        } catch (Throwable t) {
            return null;
        }
    }

    @CheckResult
    public final long computeTtl(@Nullable final Map<String, InformerData> informers) {
        // A null map, or one with no provided ids, has no TTL limit and yields Long.MAX_VALUE.
        if (informers == null) {
            return Long.MAX_VALUE;
        }
        @Nullable final HashSet<String> effectiveIds = retainProvidedIds(informers.keySet(), idsProvider);
        if (CollectionUtils.isEmpty(effectiveIds)) {
            return Long.MAX_VALUE;
        }
        // The pooled helper accumulates the minimum over TtlProvider informers, starting from its
        // own initial ttl, and is released in finally even if an informer throws; e.g. TTLs 300
        // and 120 leave 120 unless the start value is lower.
        final TtlHelper ttlHelper = TtlHelper.obtain();
        try {
            for (String id : effectiveIds) {
                final InformerData informer = informers.get(id);
                if (informer instanceof TtlProvider) {
                    ttlHelper.ttl = Math.min(ttlHelper.ttl, ((TtlProvider) informer).getTtl());
                }
            }
            return ttlHelper.ttl;
        } finally {
            ttlHelper.release();
        }
    }

    @WorkerThread
    public final Map<String, InformerData> retrieveAndCache(@NonNull final Context context,
                                                            @NonNull final HashSet<String> ids,
                                                            @NonNull final InformerIdsProvider idsProvider,
                                                            @NonNull final JsonAdapter<R> adapter) {
        @Nullable final HashSet<String> effectiveIds = retainProvidedIds(ids, idsProvider);
        if (CollectionUtils.isEmpty(effectiveIds)) {
            return null;
        }
        @Nullable final Object response;
        response = createResponse(effectiveIds, adapter);
        if (response == null) {
            // When no response can be built, cached informers still within their TTL are returned
            // instead.
            return getStaleInformers(context, effectiveIds);
        }
        try {
            @NonNull final InformerCacheConfig informerCache = getInformerCache();
            // The write happens before onResponseLoaded and extraction; its entry under
            // informerCache.key is what getStaleInformers later dates by file time.
            informerCache.cache.write(informerCache.key, response, informerCache.adapter);
        } catch (IOException e) {
            // a failed write only loses the cached copy
        }
        onResponseLoaded(context, response);
        // Freshly loaded informers are returned without the TTL filtering applied to cached ones.
        return extractInformers(response, effectiveIds);
    }

    public abstract void onResponseLoaded(@NonNull Context context, @Nullable final Object response);

    @Nullable
    public abstract Object createResponse(@NonNull final HashSet<String> effectiveIds, @NonNull final JsonAdapter<R> adapter);
}
