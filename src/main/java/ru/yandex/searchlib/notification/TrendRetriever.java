/*
 * Fetches trending queries over the network and keeps them in memory and in the JSON cache under
 * TrendResponse.ID. updateTrends serves the cached response while its age has not run out;
 * otherwise it runs a request, allowing one at a time, stores the result in both caches and posts
 * it to listeners on the UI thread. getFromCache reads the in-memory copy and loads it from the
 * JSON cache when that copy is empty. invalidate clears both copies. Nothing is fetched unless the
 * config is enabled and a network is available.
 */
package ru.yandex.searchlib.notification;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.UiThread;
import android.support.annotation.WorkerThread;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import ru.yandex.searchlib.cache.JsonCache;
import ru.yandex.searchlib.TrendConfig;
import ru.yandex.searchlib.R;
import ru.yandex.searchlib.e.NetworkClient;
import ru.yandex.searchlib.e.ResponseParser;
import unnamed.Logger;
import ru.yandex.searchlib.util.Utils;
import ru.yandex.searchlib.json.JsonAdapter;
import ru.yandex.searchlib.json.JsonAdapterProvider;

@WorkerThread
public class TrendRetriever {
    private static final String TAG = "SearchLib:TrendRetriever";

    @NonNull
    private final Context mContext;
    @NonNull
    private final JsonCache mJsonCache;
    @NonNull
    private final JsonAdapter<TrendResponse> mJsonAdapter;
    @NonNull
    private final Set<TrendListener> mTrendListeners = new LinkedHashSet<>(0);

    @NonNull
    private TrendConfig mTrendConfig;

    /**
     * Volatile because updateTrends writes it on worker threads and getFromCache reads it without
     * a lock; null means the JSON cache has not been read yet or was invalidated.
     */
    @Nullable
    private volatile TrendResponse mCachedResponse;
    /**
     * Set only inside the synchronized block and cleared in finally, so a failed request does not
     * block later ones.
     */
    private volatile boolean mHasRequestInProgress = false;

    public TrendRetriever(@NonNull final Context context,
                          @NonNull final JsonCache jsonCache,
                          @NonNull final JsonAdapterProvider jsonAdapterProvider,
                          @NonNull final TrendConfig trendConfig) {
        mContext = context;
        mJsonCache = jsonCache;
        mJsonAdapter = jsonAdapterProvider.getAdapter();
        mTrendConfig = trendConfig;
    }

    @Nullable
    public TrendResponse updateTrends() {
        if (!isAvailable()) {
            return null;
        }

        final TrendResponse trends = getFromCache();
        if (trends != null && !isOutdated(trends)) {
            Logger.log(TAG, "TrendResponse is valid");
            return trends;
        }

        // The check and the set happen under one lock, so only one thread runs the request; a
        // concurrent caller gets null instead of waiting.
        synchronized (this) {
            if (mHasRequestInProgress) {
                return null;
            }
            mHasRequestInProgress = true;
        }

        try {
            final String url = mContext.getString(R.string.trends_url);
            final TrendResponse trendResponse = NetworkClient.getInstance().getExecutor()
                .execute(new TrendRequest(url, mJsonAdapter));

            mJsonCache.put(TrendResponse.ID, trendResponse, mJsonAdapter);
            mCachedResponse = trendResponse;

            Utils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    notifyListeners(trendResponse);
                }
            });

            return trendResponse;
        } catch (InterruptedException | InterruptedIOException e) {
            Logger.log(TAG, "Interrupted", e);
            // Restores the interrupt flag so code up the stack can still see the interruption
            // after null is returned.
            Thread.currentThread().interrupt();
            return null;
        } catch (IOException e) {
            Logger.log(TAG, "No network: ", e);
            return null;
        } catch (NetworkClient.BadResponseCodeException e) {
            Logger.log(TAG, "Bad response code", e);
            return null;
        } catch (ResponseParser.ParseException e) {
            Logger.log(TAG, "Error while parsing response", e);
            return null;
        } finally {
            mHasRequestInProgress = false;
        }
    }

    @UiThread
    void notifyListeners(@NonNull final TrendResponse trendResponse) {
        for (TrendListener trendListener : mTrendListeners) {
            trendListener.onTrendRetrieved(trendResponse);
        }
    }

    public boolean isAvailable() {
        return mTrendConfig.isEnabled() && Utils.isNetworkAvailable(mContext);
    }

    @Nullable
    public TrendResponse getFromCache() {
        try {
            if (!isAvailable()) {
                // When trends are disabled or offline, the shared empty response is returned
                // rather than null, so readers see no queries.
                return TrendResponse.empty();
            }
            TrendResponse cachedResponse = mCachedResponse;
            if (cachedResponse == null) {
                cachedResponse = mJsonCache.get(TrendResponse.ID, mJsonAdapter);
                mCachedResponse = cachedResponse;
            }
            return cachedResponse;
        } catch (IOException e) {
            Logger.log(TAG, "", e);
            return null;
        }
    }

    public boolean isOutdated(@NonNull TrendResponse trendResponse) {
        // A response is outdated once the cache timestamp plus its age in milliseconds falls
        // before now: stored at T with age 3600, it stays fresh until T + 3,600,000 ms.
        return mJsonCache.getTimestamp(TrendResponse.ID) + getTtl(trendResponse) < System.currentTimeMillis();
    }

    public void invalidate() {
        try {
            mCachedResponse = null;
            mJsonCache.remove(TrendResponse.ID);
        } catch (IOException e) {
            Logger.log(TAG, "", e);
        }
    }

    @UiThread
    public void addListener(@NonNull TrendListener listener) {
        // The LinkedHashSet notifies listeners in the order they were added and ignores a listener
        // that is already present.
        mTrendListeners.add(listener);
    }

    private static long getTtl(@NonNull TrendResponse trendResponse) {
        return TimeUnit.SECONDS.toMillis(trendResponse.getAge());
    }

    @UiThread
    public interface TrendListener {
        void onTrendRetrieved(TrendResponse trendResponse);
    }
}
