/*
 * Gets the trend informer by a direct HttpURLConnection to the address from YandexTrendSource,
 * parses the answer with a fresh adapter, writes it to the JSON cache and returns it under the id
 * "trend". Any failure on the network path falls back to retrieveCached, which reads the same
 * cache key. So once a fetch has succeeded, later failures still give the last stored trend. Both
 * methods return null rather than an empty map when "trend" is not asked for.
 */
package ru.yandex.searchlib.informers.trend;

import android.content.Context;

import com.yandex.searchlib.network2.HttpRequestExecutorFactory;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import ru.yandex.searchlib.TrendChecker;
import ru.yandex.searchlib.TrendConfig;
import ru.yandex.searchlib.cache.JsonCache;
import ru.yandex.searchlib.informers.InformerData;
import ru.yandex.searchlib.informers.InformerIdsProvider;
import ru.yandex.searchlib.informers.InformersRetriever;
import ru.yandex.searchlib.informers.SimpleInformerIdsProvider;
import ru.yandex.searchlib.informers.TimeMachine;
import ru.yandex.searchlib.json.BaseJsonReaderAdapterFactory;
import ru.yandex.searchlib.json.JsonAdapter;

/**
 * The trend informer's retriever: asks the trend server, keeps the answer in the JSON cache and
 * gives the trend as {@link TrendDataImpl}; with trends off it gives nothing.
 */
public class YandexTrendRetriever implements InformersRetriever {
    /**
     * This id is the only key that either method puts in its result map.
     */
    static final String ID = "trend";
    /**
     * The network path writes and the cached path reads this same key, which is what makes the
     * fallback work.
     */
    static final String CACHE_KEY = "trend";

    public final TrendConfig trendConfig;
    public final TrendChecker trendChecker;
    public final YandexTrendSource trendSource;
    public final BaseJsonReaderAdapterFactory<TrendResponse> responseAdapterFactory;
    public final JsonCache jsonCache;
    public final HttpRequestExecutorFactory requestExecutorFactory;
    public final TimeMachine.DummyTimeMachine timeMachine;
    /**
     * The ids provider declares only "trend" as the id this retriever serves.
     */
    public final SimpleInformerIdsProvider idsProvider =
            new SimpleInformerIdsProvider(new HashSet<>(Collections.singleton(ID)));

    public YandexTrendRetriever(TrendConfig trendConfig, TrendChecker trendChecker, YandexTrendSource trendSource,
                                BaseJsonReaderAdapterFactory<TrendResponse> responseAdapterFactory,
                                JsonCache jsonCache, HttpRequestExecutorFactory requestExecutorFactory,
                                TimeMachine.DummyTimeMachine timeMachine) {
        this.trendConfig = trendConfig;
        this.trendChecker = trendChecker;
        this.trendSource = trendSource;
        this.responseAdapterFactory = responseAdapterFactory;
        this.jsonCache = jsonCache;
        this.requestExecutorFactory = requestExecutorFactory;
        this.timeMachine = timeMachine;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Map<String, InformerData> retrieve(Context context, HashSet<String> informerIds) {
        // If trends are disabled, the cache is not consulted either and nothing is returned.
        if (!informerIds.contains(ID) || !trendConfig.isTrendEnabled()) {
            return null;
        }
        final JsonAdapter<TrendResponse> adapter = responseAdapterFactory.createAdapter();
        try {
            final HttpURLConnection connection = (HttpURLConnection) new URL(trendSource.createUrl().toString()).openConnection();
            final TrendResponse response;
            try {
                // Timeouts come from the executor factory's settings, although the request
                // bypasses the executor itself.
                connection.setConnectTimeout(requestExecutorFactory.connectTimeout);
                connection.setReadTimeout(requestExecutorFactory.readTimeout);
                connection.setRequestMethod("GET");
                // For example, a 503 answer returns the cached trend; the finally block still
                // disconnects.
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    return retrieveCached(context, informerIds);
                }
                // The stream is closed before the connection is disconnected.
                try (InputStream input = connection.getInputStream()) {
                    response = adapter.fromJson(input);
                }
            } finally {
                connection.disconnect();
            }
            // The cache is written only after a full parse and after the disconnect. If the write
            // throws, the catch below returns the older cached value instead of the fresh
            // response.
            jsonCache.write(CACHE_KEY, response, adapter);
            return Collections.<String, InformerData>singletonMap(ID, new TrendDataImpl(response));
        } catch (Exception e) {
            // This catches malformed addresses, I/O failures, parse errors and cache write errors
            // alike.
            return retrieveCached(context, informerIds);
        }
    }

    @Override
    public Map<String, InformerData> retrieveCached(Context context, Set<String> ids) {
        if (!ids.contains(ID)) {
            return null;
        }
        try {
            // The cast is unchecked; a wrongly typed cache entry throws and ends in the catch
            // below.
            final TrendResponse response =
                    (TrendResponse) jsonCache.read(CACHE_KEY, responseAdapterFactory.createAdapter());
            // Null when nothing is stored under the key yet.
            return response != null
                    ? Collections.<String, InformerData>singletonMap(ID, new TrendDataImpl(response)) : null;
        } catch (Exception e) {
            // A failed cache read gives null to the caller rather than an exception.
            return null;
        }
    }

    @Override
    public InformerIdsProvider getIdsProvider() {
        return idsProvider;
    }
}
