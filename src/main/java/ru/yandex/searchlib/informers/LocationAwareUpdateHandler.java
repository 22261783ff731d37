/*
 * Runs informer data refreshes, first waiting up to seven seconds for a single location fix.
 * scheduleUpdate starts a dedicated HandlerThread. Its InformerUpdateHandler gets an immediate
 * request message and a delayed timeout message. Whichever comes first (a location arriving, the
 * timeout, or a failure to request location) calls updateInformers on that thread. updateInformers
 * routes concurrent calls through the updater's shared queue so that one loop serves all pending
 * requests; for each request it decides whether data is stale, delayed or due and calls
 * performUpdate. It then quits the looper it was given and reports the lowest result code to the
 * listener.
 */
package ru.yandex.searchlib.informers;

import android.app.Service;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import java.io.File;
import java.io.IOException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;

import androidx.collection.ArrayMap;

import ru.yandex.searchlib.cache.JsonCache;
import ru.yandex.searchlib.informers.main.InformerCacheConfig;
import ru.yandex.searchlib.preferences.InformersDataPreferences;
import ru.yandex.searchlib.stat.MetricaLogger;
import ru.yandex.searchlib.stat.ParamsBuilder;
import ru.yandex.searchlib.util.CollectionUtils;
import ru.yandex.searchlib.util.LocationUpdater;
import ru.yandex.searchlib.util.PermissionUtils;

/**
 * This class is use to update informers when we need to use a location
 */
class LocationAwareUpdateHandler {
    /**
     * Seven seconds, 7000 ms, after which the timeout message ends the wait for a location and the
     * update goes ahead anyway.
     */
    public static final long UPDATE_TIMEOUT = TimeUnit.SECONDS.toMillis(7);

    /**
     * Application context taken from the service, used in updateInformers for cache reads,
     * preferences and scheduling.
     */
    public final Context appContext;

    public final LocationUpdater locationUpdater;
    public final StandaloneInformersUpdater informersUpdater;

    public LocationAwareUpdateHandler(Service service, LocationUpdater locationUpdater, StandaloneInformersUpdater informersUpdater) {
        this.appContext = service.getApplicationContext();
        this.locationUpdater = locationUpdater;
        this.informersUpdater = informersUpdater;
    }

    /**
     * Handler bound to a per-request HandlerThread looper: what 0 starts the location request and
     * what 1 is the timeout. Both run on this one thread, so the location callback and the timeout
     * handling never interleave.
     */
    public class InformerUpdateHandler extends Handler {
        public final boolean forceUpdate;
        public final UpdateHandler.InformersUpdateListener listener;
        /**
         * Listener registered with LocationManager, kept so that the timeout can unregister it; it
         * stays null when no location request was made.
         */
        private LocationUpdater.EmptyLocationListener pendingListener;

        public InformerUpdateHandler(Looper looper, boolean forceUpdate,
                                     UpdateHandler.InformersUpdateListener listener) {
            super(looper);
            this.forceUpdate = forceUpdate;
            this.listener = listener;
        }

        @Override
        public final void handleMessage(Message msg) {
            if (msg.what == 0) {
                LocationUpdater.EmptyLocationListener locationListener = new LocationUpdater.EmptyLocationListener() {
                    @Override
                    public final void onLocationChanged(Location location) {
                        super.onLocationChanged(location);
                        // Clears the still-pending timeout message so that the update does not run
                        // a second time when the 7 s are up.
                        InformerUpdateHandler.this.removeCallbacksAndMessages(null);
                        updateInformers(InformerUpdateHandler.this.getLooper(), InformerUpdateHandler.this.forceUpdate, InformerUpdateHandler.this.listener);
                    }
                };
                LocationManager locationManager = locationUpdater.locationManager;
                if (locationManager != null) {
                    Context context = locationUpdater.context;
                    if (PermissionUtils.checkPermission(context, "android.permission.ACCESS_COARSE_LOCATION")
                            || PermissionUtils.checkPermission(context, "android.permission.ACCESS_FINE_LOCATION")) {
                        try {
                            // A null looper makes LocationManager deliver the callback on the
                            // calling thread's looper, which is this handler's thread.
                            locationManager.requestSingleUpdate(LocationUpdater.PROVIDER, locationListener, null);
                            pendingListener = locationListener;
                            // Returning here leaves the timeout message queued as the fallback in
                            // case no fix arrives.
                            return;
                        } catch (Exception e) {
                            // fall through and update without a location
                        }
                    }
                }
                // no location can be requested: drop the pending timeout and update right away
                this.removeCallbacksAndMessages(null);
                LocationAwareUpdateHandler.this.updateInformers(this.getLooper(), this.forceUpdate, this.listener);
            } else if (msg.what == 1) {
                if (pendingListener != null) {
                    // Stops the outstanding single-update request so that a late fix cannot start
                    // a second update after the one run by the timeout.
                    locationUpdater.locationManager.removeUpdates(pendingListener);
                    pendingListener = null;
                }
                updateInformers(this.getLooper(), this.forceUpdate, this.listener);
            }
        }
    }

    /**
     * Handles every queued request while this caller owns the loop. A caller that finds the queue
     * non-empty only adds its flag and reports result 3, leaving the running loop to process it.
     * The head request stays in the queue during its update, which keeps later callers out.
     * Example with queue [false, true, false]: the first runs as non-forced; the second runs
     * because a forced request follows a non-forced one; the third is skipped because a forced
     * update already covered it.
     */
    public final void updateInformers(Looper looper, boolean forceUpdate,
                                      UpdateHandler.InformersUpdateListener listener) {
        StandaloneInformersUpdater updater = informersUpdater;
        Context context = appContext;

        // Requests arriving while an update loop runs are queued and handled by that loop
        boolean noPendingRequests;
        synchronized (updater.queue) {
            noPendingRequests = updater.queue.isEmpty();
            updater.queue.add(forceUpdate);
        }

        int updateResult;
        if (noPendingRequests) {
            updateResult = 5;
            // Flag of the last request actually processed; null until the first one runs.
            Boolean lastForceUpdate = null;
            while (true) {
                ConcurrentLinkedQueue requests = updater.queue;
                if (requests.isEmpty()) {
                    break;
                }
                Boolean request = (Boolean) requests.peek();
                boolean force = request;
                // skip a request already covered by the previous update
                if (lastForceUpdate == null || (!lastForceUpdate && force)) {
                    HashSet ids = updater.getEnabledInformerIds(updater.consumers.settings);
                    LazyInformersRetrieversProvider retrieversProvider = updater.retrieversProvider;
                    // Non-forced path: trims ids down to informers without fresh cached data, and
                    // an empty set becomes null.
                    if (!force) {
                        if (CollectionUtils.isEmpty(ids)) {
                            ids = null;
                        } else {
                            // leave out informers whose cached data is still fresh
                            ids = new HashSet<>(ids);
                            for (InformersRetriever retriever : (List<InformersRetriever>) retrieversProvider.getRetrievers()) {
                                Set supportedIds = retriever.getIdsProvider().getInformerIds();
                                HashSet retrieverIds = new HashSet<>(supportedIds);
                                // Only ids that are both enabled and supported by this retriever
                                // are read from its cache.
                                retrieverIds.retainAll(ids);
                                if (!retrieverIds.isEmpty()) {
                                    Map cached = retriever.retrieveCached(context, retrieverIds);
                                    if (cached != null) {
                                        for (String id : (HashSet<String>) retrieverIds) {
                                            InformerData data = (InformerData) cached.get(id);
                                            if (data != null) {
                                                // Cached data without a TTL counts as fresh, and its
                                                // id is dropped.
                                                if (data instanceof TtlProvider) {
                                                    long ttl = ((TtlProvider) data).getTtl();
                                                    InformerCacheConfig cacheConfig = ((BaseInformersRetriever) retriever).getInformerCache();
                                                    String cacheKey = cacheConfig.key;
                                                    JsonCache cache = cacheConfig.cache;
                                                    long lastModified;
                                                    try {
                                                        if (false) {
                                                            throw (IOException) null;
                                                        }
                                                        // The cache file's modification time is taken as the
                                                        // time the data was stored. A missing file gives 0,
                                                        // so any finite TTL counts as expired.
                                                        File file = cache.getFile(cacheKey);
                                                        if (file.exists()) {
                                                            lastModified = file.lastModified();
                                                        } else {
                                                            lastModified = 0L;
                                                        }
                                                    } catch (IOException e) {
                                                        lastModified = 0L;
                                                    }
                                                    // The MAX_VALUE check comes first because
                                                    // lastModified + Long.MAX_VALUE would overflow.
                                                    // Example: stored at 1000 with ttl 500, now 1600 >
                                                    // 1500, so the id stays in the set for refresh; at
                                                    // now 1400 it is removed.
                                                    if (ttl != Long.MAX_VALUE
                                                            && System.currentTimeMillis() > lastModified + ttl) {
                                                        continue;
                                                    }
                                                }
                                                ids.remove(id);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    if (!CollectionUtils.isEmpty(ids)) {
                        // Retrievers are initialised only when something remains to fetch.
                        retrieversProvider.initRetrievers();
                    }
                    int result;
                    if (!force && !CollectionUtils.isEmpty(ids)) {
                        // A non-zero stored delay time means an earlier call postponed the update
                        // through the scheduler.
                        long delayedTime = updater.getPreferences().preferences.getLong("yandex_bar_update_delayed_time", 0L);
                        long currentTimeMillis = System.currentTimeMillis();
                        MetricaLogger metricaLogger = updater.metricaLogger;
                        result = 2;
                        if (delayedTime != 0L) {
                            long delayDuration = updater.getPreferences().preferences.getLong("yandex_bar_update_delayed_duration", 0L);
                            long timeSinceDelay = currentTimeMillis - delayedTime;
                            // Runs the update once the remaining delay is below DELAY_TOLERANCE,
                            // and clears both stored values so the next call takes the TTL path.
                            // Example: with duration 60000 and 55000 ms elapsed, the remaining
                            // 5000 ms is compared with the tolerance; otherwise the skip is
                            // reported and the result is 5.
                            if (delayDuration - timeSinceDelay < StandaloneInformersUpdater.DELAY_TOLERANCE) {
                                InformersDataPreferences preferences = updater.getPreferences();
                                preferences.preferences.edit().putLong("yandex_bar_update_delayed_time", 0L).apply();
                                preferences.preferences.edit().putLong("yandex_bar_update_delayed_duration", 0L).apply();
                                result = updater.performUpdate(context, ids);
                            } else {
                                ParamsBuilder params = MetricaLogger.createParamsBuilder(2);
                                Long delay = delayDuration;
                                Map paramsMap = params.params;
                                paramsMap.put("delay", delay);
                                paramsMap.put("time_since_delay", timeSinceDelay);
                                metricaLogger.reportEvent("searchlib_skip_informers_update_delay_in_progress", params);
                                result = 5;
                            }
                        } else {
                            // A value of zero or less means no recorded update, which makes the
                            // update run at once.
                            long lastUpdate = updater.getPreferences().preferences.getLong("yandex_bar_last_update_not_null", 0L);
                            Long lastUpdateTime;
                            if (lastUpdate > 0L) {
                                lastUpdateTime = lastUpdate;
                            } else {
                                lastUpdateTime = null;
                            }
                            Long timeSinceLastAttempt;
                            if (lastUpdateTime == null) {
                                timeSinceLastAttempt = null;
                            } else {
                                timeSinceLastAttempt = currentTimeMillis - lastUpdateTime;
                            }
                            // Finds the smallest TTL over all retrievers. A retriever holding none
                            // of the ids contributes Long.MAX_VALUE; one with no cached response
                            // or no matching informers gets computeTtl(null). The helper is
                            // released in finally even if a retriever throws.
                            TtlHelper ttlHelper = TtlHelper.obtain();
                            long minTtl;
                            try {
                                Iterator iterator = retrieversProvider.getRetrievers().iterator();
                                while (iterator.hasNext()) {
                                    BaseInformersRetriever retriever = (BaseInformersRetriever) iterator.next();
                                    HashSet retrieverIds = BaseInformersRetriever.retainProvidedIds(ids, retriever.idsProvider);
                                    long ttl;
                                    if (CollectionUtils.isEmpty(retrieverIds)) {
                                        ttl = Long.MAX_VALUE;
                                    } else {
                                        Object response = retriever.readCachedResponse();
                                        ArrayMap informers;
                                        if (response == null || (informers = retriever.extractInformers(response, retrieverIds)).isEmpty()) {
                                            informers = null;
                                        }
                                        ttl = retriever.computeTtl(informers);
                                    }
                                    ttlHelper.ttl = Math.min(ttlHelper.ttl, ttl);
                                }
                                minTtl = ttlHelper.ttl;
                            } finally {
                                ttlHelper.release();
                            }
                            // Updates now unless the last update is older than twice the smallest
                            // TTL. Example: with minTtl 30 min and the last update 50 min ago, 50
                            // <= 60, so the update runs now; at 70 min ago the code moves on to
                            // the random delay.
                            if (minTtl == Long.MAX_VALUE || timeSinceLastAttempt == null || timeSinceLastAttempt <= 2L * minTtl) {
                                result = updater.performUpdate(context, ids);
                            } else {
                                // postpone the update by a random delay
                                long delay = (long) (Math.random() * StandaloneInformersUpdater.MAX_RANDOM_DELAY);
                                if (delay < StandaloneInformersUpdater.MIN_DELAY) {
                                    result = updater.performUpdate(context, ids);
                                } else {
                                    ParamsBuilder params = MetricaLogger.createParamsBuilder(3);
                                    Long delayValue = delay;
                                    Map paramsMap = params.params;
                                    paramsMap.put("delay", delayValue);
                                    paramsMap.put("ttl_value", minTtl);
                                    paramsMap.put("time_since_last_attempt", timeSinceLastAttempt);
                                    metricaLogger.reportEvent("searchlib_informers_update_delayed", params);
                                    // Schedules the deferred update and records its start and
                                    // length, which the delayed-time branch above checks on later
                                    // calls.
                                    InformerDataUpdateSchedulerProvider.getScheduler(context).scheduleUpdate(context, delay);
                                    InformersDataPreferences preferences = updater.getPreferences();
                                    long now = System.currentTimeMillis();
                                    preferences.preferences.edit().putLong("yandex_bar_update_delayed_time", now)
                                            .apply();
                                    preferences.preferences.edit().putLong("yandex_bar_update_delayed_duration", delay).apply();
                                }
                            }
                        }
                    } else {
                        // Forced requests, and non-forced ones with nothing left to refresh, go
                        // straight to performUpdate with ids.
                        result = updater.performUpdate(context, ids);
                    }
                    // The reported result is the smallest code among the processed requests,
                    // starting from 5.
                    updateResult = Math.min(updateResult, result);
                    lastForceUpdate = request;
                }
                // Removing the finished request and checking for more under the same lock means
                // that a caller adding a request after this check sees an empty queue and runs its
                // own loop, so no request is left unprocessed.
                synchronized (updater.queue) {
                    requests.poll();
                    if (requests.isEmpty()) {
                        break;
                    }
                }
            }
        } else {
            updateResult = 3;
        }

        if (looper != null) {
            // Ends the HandlerThread created by scheduleUpdate once its queued messages are done;
            // a null looper is allowed.
            looper.quitSafely();
        }
        if (listener != null) {
            listener.onInformersUpdated(updateResult);
        }
    }

    /**
     * Each call starts its own HandlerThread, which updateInformers quits when finished. Message 0
     * runs right away. Message 1 fires after UPDATE_TIMEOUT unless it is removed when a location
     * arrives or when location cannot be requested.
     */
    public final void scheduleUpdate(boolean forceUpdate, UpdateHandler.InformersUpdateListener listener) {
        HandlerThread handlerThread = new HandlerThread("LocationAwareUpdateHandler");
        handlerThread.start();

        InformerUpdateHandler handler = new InformerUpdateHandler(handlerThread.getLooper(), forceUpdate, listener);
        handler.sendMessage(handler.obtainMessage(0));
        handler.sendMessageDelayed(handler.obtainMessage(1), LocationAwareUpdateHandler.UPDATE_TIMEOUT);
    }
}
