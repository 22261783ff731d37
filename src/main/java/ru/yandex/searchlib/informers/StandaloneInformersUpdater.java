/*
 * Keeps informer data for the enabled informer ids up to date and serves it from memory. update
 * decides whether anything is missing and either has the scheduler start an update or only makes
 * sure a next check is scheduled. performUpdate fetches fresh data through the retrievers,
 * announces the outcome with package-local broadcasts and a widget refresh, reloads
 * informerDataCache and schedules the next run. get serves the cached data. Enabled ids come from
 * the retrievers' id providers, filtered by the consumers' settings. informerDataCache is shared
 * between threads, and every access to it holds lock; the next-update delay comes from the
 * smallest TTL the retrievers report.
 */
package ru.yandex.searchlib.informers;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;

import java.io.File;
import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;

import ru.yandex.searchlib.SearchLibInternalCommon;
import ru.yandex.searchlib.cache.JsonCache;
import ru.yandex.searchlib.informers.main.InformerCacheConfig;
import ru.yandex.searchlib.notification.DefaultNotificationConfig;
import ru.yandex.searchlib.notification.NotificationStarter;
import ru.yandex.searchlib.notification.NotificationStarterHelper;
import ru.yandex.searchlib.preferences.InformersDataPreferences;
import ru.yandex.searchlib.preferences.LocalPreferences;
import ru.yandex.searchlib.preferences.LocalPreferencesHelper;
import ru.yandex.searchlib.stat.MetricaLogger;
import ru.yandex.searchlib.util.CollectionUtils;
import ru.yandex.searchlib.util.NetworkUtil;
import ru.yandex.searchlib.util.Utils;

class StandaloneInformersUpdater extends BaseInformersUpdater {

    /**
     * Upper bound of the computed delay, and the delay used when no informer is enabled.
     */
    public static final long MAX_UPDATE_INTERVAL = TimeUnit.DAYS.toMillis(1);
    public static final long RETRY_DELAY = TimeUnit.SECONDS.toMillis(30);
    /**
     * Next-update delay used when there is no data to take a TTL from, or when every retriever
     * reports Long.MAX_VALUE.
     */
    public static final long DEFAULT_UPDATE_PERIOD = TimeUnit.MINUTES.toMillis(15);
    public static final long SHORT_DELAY = TimeUnit.SECONDS.toMillis(1);
    /**
     * Lower bound of the computed delay, and the window after a recorded update start within which
     * update only reschedules.
     */
    public static final long MIN_UPDATE_INTERVAL = TimeUnit.MINUTES.toMillis(10);
    public static final long MIN_DELAY = TimeUnit.SECONDS.toMillis(1);
    /** A pending delayed update closer than this to its end is run now (a guess). */
    public static final long DELAY_TOLERANCE = TimeUnit.SECONDS.toMillis(30);
    /** The longest random delay that spreads an overdue update (a guess). */
    public static final long MAX_RANDOM_DELAY = TimeUnit.MINUTES.toMillis(30);

    public final DefaultNotificationConfig notificationConfig;

    public final LocalPreferencesHelper preferencesHelper;
    public final InformersConsumers consumers;
    public final LazyInformersRetrieversProvider retrieversProvider;
    public final MetricaLogger metricaLogger;
    public final TimeMachine.DummyTimeMachine timeMachine;

    /**
     * Data per informer id as last read from the retrievers' caches by fetchInformers; requested
     * ids without cached data stay as keys mapped to null. Read and written only while holding
     * lock.
     */
    public final HashMap<String, InformerData> informerDataCache;

    public final Object lock = new Object();

    public final ConcurrentLinkedQueue<Boolean> queue = new ConcurrentLinkedQueue<>();

    public StandaloneInformersUpdater(final LocalPreferencesHelper preferencesHelper,
                                      final InformersConsumers consumers,
                                      final LazyInformersRetrieversProvider retrieversProvider,
                                      final DefaultNotificationConfig notificationConfig,
                                      final MetricaLogger metricaLogger,
                                      final TimeMachine.DummyTimeMachine timeMachine) {
        this.preferencesHelper = preferencesHelper;
        this.consumers = consumers;
        this.retrieversProvider = retrieversProvider;
        this.notificationConfig = notificationConfig;
        this.metricaLogger = metricaLogger;
        this.timeMachine = timeMachine;

        // Starts empty, so get returns an empty map until fetchInformers has run.
        informerDataCache = new HashMap<>();
    }

    /**
     * Returns a copy of src holding only the entries whose keys are in keys, and leaves src
     * untouched. An empty src gives null rather than an empty map, so callers test the result with
     * isMapEmpty. Example: src {a, b, c} with keys {b, d} gives {b}.
     */
    public static HashMap<String, InformerData> filterByKeys(
            final HashMap<String, InformerData> src, final HashSet<String> keys) {
        if (CollectionUtils.isMapEmpty(src)) {
            return null;
        }

        final HashMap<String, InformerData> dst = new HashMap<>(src.size());
        dst.putAll(src);
        dst.keySet().retainAll(keys);
        return dst;
    }

    /**
     * Entry point of a scheduled check. It either hands the missing ids to runUpdate or only
     * schedules the next check, in this order: enabled ids, optional cache reset, cached data,
     * missing ids, then the recent-update throttle.
     */
    @Override
    public final void update(Context context) {
        final HashSet<String> enabledInformerIds = getEnabledInformerIds(consumers.settings);

        // With nothing enabled there is nothing to fetch, so the next check comes after
        // MAX_UPDATE_INTERVAL, one day.
        if (CollectionUtils.isEmpty(enabledInformerIds)) {
            timeMachine.getClass();
            InformerDataUpdateSchedulerProvider.getScheduler(context).scheduleUpdate(context,
                    MAX_UPDATE_INTERVAL);
            return;
        }

        final InformersDataPreferences preferences = getPreferences();
        final HashMap<String, InformerData> persistedInformersData;
        // The invalid flag reads as true when it was never stored, so a first run on Wi-Fi also
        // resets. A reset clears the flag and the last-update time and removes each retriever's
        // cache entry, so every enabled id is then treated as missing.
        if (preferences.preferences.getBoolean("yandex_bar_data_invalid", true)
                && NetworkUtil.getNetworkType(context) == ConnectivityManager.TYPE_WIFI) {
            preferences.setDataInvalid(false);
            preferences.resetLastUpdate();
            Iterator it = retrieversProvider.getRetrievers().iterator();

            while (it.hasNext()) {
                InformersRetriever retriever = (InformersRetriever) it.next();
                InformerCacheConfig informerCacheConfig =
                        ((BaseInformersRetriever) retriever).getInformerCache();
                informerCacheConfig.getClass();
                String cacheName = informerCacheConfig.key;
                try {
                    informerCacheConfig.cache.remove(cacheName);
                } catch (IOException e) {
                    // a cache that cannot be removed does not stop the reset
                }
            }

            persistedInformersData = null;
        } else {
            // Loads cached data for the enabled ids and, as a side effect, refreshes
            // informerDataCache with it.
            persistedInformersData = this.fetchInformers(context, enabledInformerIds);
        }

        final HashSet<String> informersToUpdate;
        if (enabledInformerIds.isEmpty()) {
            informersToUpdate = null;
        } else if (CollectionUtils.isMapEmpty(persistedInformersData)) {
            informersToUpdate = new HashSet<>(enabledInformerIds);
        } else {
            // Only ids with no cached data are fetched. For enabled {a, b} with cached {a}, the
            // set is {b}.
            informersToUpdate = new HashSet<>(enabledInformerIds.size());
            for (final String id : enabledInformerIds) {
                final InformerData informerData = persistedInformersData.get(id);
                if (informerData == null) {
                    informersToUpdate.add(id);
                }
            }
        }

        // Every enabled id has cached data, so nothing is fetched now. A next check is scheduled
        // from the cached TTLs unless one is already scheduled.
        if (CollectionUtils.isEmpty(informersToUpdate)) {
            final long delay = computeUpdateDelay(context, persistedInformersData);
            if (!InformerDataUpdateSchedulerProvider.getScheduler(context).isUpdateScheduled(context)) {
                InformerDataUpdateSchedulerProvider.getScheduler(context).scheduleUpdate(context, delay);
            }
            return;
        }

        // performUpdate writes the current time here when it starts with a non-empty id set, so
        // this measures time since the last attempt, not the last success.
        final long lastSuccessfulUpdate = preferences.preferences.getLong("yandex_bar_last_update", 0L);

        // a recent update only reschedules instead of updating again
        if (lastSuccessfulUpdate > 0 &&
                lastSuccessfulUpdate + MIN_UPDATE_INTERVAL >= System.currentTimeMillis()) {
            // Example: an attempt four minutes ago falls inside the ten-minute window, so nothing
            // is fetched.
            final long delay = computeUpdateDelay(context, persistedInformersData);
            if (!InformerDataUpdateSchedulerProvider.getScheduler(context).isUpdateScheduled(context)) {
                InformerDataUpdateSchedulerProvider.getScheduler(context).scheduleUpdate(context, delay);
            }
            return;
        }

        // Some enabled ids lack data and the last attempt is older than ten minutes, so the
        // scheduler is asked to start an update.
        runUpdate(context, informersToUpdate, false);
    }

    @Override
    public final void start(Application application) {
        InformerDataUpdateSchedulerProvider.getScheduler(application).start(application);
    }

    @Override
    public final void cancel(Context context) {
        InformerDataUpdateSchedulerProvider.getScheduler(context).cancel(context);
    }

    @Override
    public final void reset() {
        retrieversProvider.reset();
    }

    /**
     * With immediately false, an empty id set does nothing. With immediately true, the scheduler
     * is asked to start an update even for an empty set.
     */
    @Override
    public final void runUpdate(final Context context, final HashSet<String> informersToUpdate,
                                boolean immediately) {
        if (!immediately && CollectionUtils.isEmpty(informersToUpdate)) {
            return;
        }

        InformerDataUpdateSchedulerProvider.getScheduler(context).startUpdate(context, immediately);
    }

    /**
     * Returns the newest modification time, in milliseconds, among the retrievers' cache files. A
     * missing file or a getFile failure counts as 0, and no retrievers give 0. performUpdate
     * compares the values from before and after retrieval to tell whether any cache file was
     * written.
     */
    public final long getLastModified(final Context context) {
        long lastModified = 0;
        Iterator it = retrieversProvider.getRetrievers().iterator();

        while (it.hasNext()) {
            InformersRetriever retriever = (InformersRetriever) it.next();
            InformerCacheConfig informerCacheConfig =
                    ((BaseInformersRetriever) retriever).getInformerCache();
            informerCacheConfig.getClass();
            String cacheName = informerCacheConfig.key;
            JsonCache cache = informerCacheConfig.cache;
            cache.getClass();

            long currentLastModified;
            try {
                final File file = cache.getFile(cacheName);
                if (file.exists()) {
                    currentLastModified = file.lastModified();
                } else {
                    currentLastModified = 0L;
                }
            } catch (IOException e) {
                currentLastModified = 0L;
            }

            lastModified = Math.max(lastModified, currentLastModified);
        }

        return lastModified;
    }

    /**
     * Returns the delay in milliseconds before the next update. For each enabled id, data comes
     * from newInformersData where present and otherwise from informerDataCache. Every retriever's
     * TTL for that merged data is then folded into a minimum.
     */
    public final long computeUpdateDelay(final Context context,
                                         final HashMap<String, InformerData> newInformersData) {

        final HashMap<String, InformerData> informers;
        // The merge reads informerDataCache, so it runs under lock; the TTL step below works on
        // the merged copy outside the lock.
        synchronized (lock) {
            final HashSet<String> enabledInformerIds = getEnabledInformerIds(consumers.settings);
            final HashMap<String, InformerData> persistedInformersData = informerDataCache;

            if (CollectionUtils.isEmpty(enabledInformerIds)) {
                informers = null;
            } else if (CollectionUtils.isMapEmpty(newInformersData)) {
                informers = filterByKeys(persistedInformersData, enabledInformerIds);
            } else if (CollectionUtils.isMapEmpty(persistedInformersData)) {
                informers = filterByKeys(newInformersData, enabledInformerIds);
            } else {
                // Both maps have data, so the new entry wins per id, and an id found in neither is
                // left out. Example: new {a}, cached {a, b}, enabled {a, b, c} gives the new a and
                // the cached b.
                informers = new HashMap<>(enabledInformerIds.size());
                for (final String id : enabledInformerIds) {
                    InformerData informerData = newInformersData.get(id);
                    if (informerData == null) {
                        informerData = persistedInformersData.get(id);
                    }
                    if (informerData != null) {
                        informers.put(id, informerData);
                    }
                }
            }
        }

        final long ttl;
        final Collection<InformersRetriever> informersRetrievers = retrieversProvider.getRetrievers();

        if (CollectionUtils.isMapEmpty(informers)) {
            ttl = Long.MAX_VALUE;
        } else {
            // The pooled helper starts at Long.MAX_VALUE, so any smaller TTL becomes the minimum.
            // The finally block returns the helper to the pool even if computeTtl throws.
            final TtlHelper ttlHelper = TtlHelper.obtain();
            try {
                for (InformersRetriever retriever : informersRetrievers) {
                    final long informerTtl = ((BaseInformersRetriever) retriever).computeTtl(informers);
                    ttlHelper.ttl = Math.min(ttlHelper.ttl, informerTtl);
                }
                ttl = ttlHelper.ttl;
            } finally {
                ttlHelper.release();
            }
        }

        final long nextUpdate;
        if (ttl == Long.MAX_VALUE) {
            nextUpdate = DEFAULT_UPDATE_PERIOD;
        } else {
            timeMachine.getClass();
            // Clamps the TTL into [MIN_UPDATE_INTERVAL, MAX_UPDATE_INTERVAL]. A 5-minute TTL gives
            // 10 minutes, a 30-minute TTL stays 30 minutes, a 2-day TTL gives 1 day, and a
            // negative TTL gives 10 minutes.
            nextUpdate = Math.min(Math.max(MIN_UPDATE_INTERVAL, ttl), MAX_UPDATE_INTERVAL);
        }
        return nextUpdate;
    }

    /**
     * Fetches fresh data for ids, announces the outcome, refreshes informerDataCache and always
     * schedules the next update, then returns a status code. An empty id set skips retrieval and
     * returns 5, but it still broadcasts the cancellation, refreshes the widget and reschedules.
     */
    public final int performUpdate(Context context, HashSet<String> ids) {
        HashMap<String, InformerData> newInformersData = null;
        final int status;
        if (!CollectionUtils.isEmpty(ids)) {
            final InformersDataPreferences info =
                    preferencesHelper.getMigratedPreferences().informersDataPreferences;
            final SharedPreferences sharedPreferences = info.preferences;
            // Both keys get the start time of this attempt; update reads yandex_bar_last_update
            // for its ten-minute throttle.
            sharedPreferences.edit().putLong("yandex_bar_last_update", System.currentTimeMillis()).apply();
            sharedPreferences.edit().putLong("yandex_bar_last_update_not_null", System.currentTimeMillis()).apply();
            context.sendBroadcast(new Intent("ru.yandex.searchlib.informers.INFORMERS_UPDATE_STARTED")
                    .setPackage(context.getPackageName()));
            // Snapshot taken before retrieval, so the code below can tell whether any cache file
            // changed.
            final long lastModifiedBefore = getLastModified(context);

            if (!CollectionUtils.isEmpty(ids)) {
                final Collection<String> enabledInformerIds = getEnabledInformerIds(consumers.settings);
                if (!CollectionUtils.isEmpty(enabledInformerIds)) {

                    for (final InformersRetriever retriever : retrieversProvider.getRetrievers()) {
                        final Set<String> retrieverIds = retriever.getIdsProvider().getInformerIds();
                        // A retriever is called only when it serves at least one requested id.
                        if (retrieverIds.isEmpty() || Collections.disjoint(ids, retrieverIds)) {
                            continue;
                        }
                        // The retriever then fetches all of its enabled ids, not only the
                        // requested ones. For example, requested {a}, retriever {a, b} and enabled
                        // {a, b} fetch {a, b}.
                        final HashSet<String> intersection = new HashSet<>(retrieverIds);
                        intersection.retainAll(enabledInformerIds);
                        if (CollectionUtils.isEmpty(intersection)) {
                            continue;
                        }

                        final Map<String, InformerData> retrievedInformersData =
                                retriever.retrieve(context, intersection);

                        if (!CollectionUtils.isMapEmpty(retrievedInformersData)) {
                            if (newInformersData == null) {
                                newInformersData = new HashMap<>(enabledInformerIds.size());
                            }
                            // A later retriever overwrites an earlier one's entry for the same id.
                            newInformersData.putAll(retrievedInformersData);
                        }
                    }
                }
            }

            // 4: nothing retrieved, 1: cache files untouched, 0: cache files changed
            final long lastModifiedAfter = getLastModified(context);
            if (CollectionUtils.isMapEmpty(newInformersData)) {
                status = 4;
            } else if (lastModifiedBefore == lastModifiedAfter) {
                status = 1;
            } else {
                status = 0;
            }
        } else {
            // 5: no ids were requested.
            status = 5;
        }

        // Only a run that changed the cache files clears the invalid flag that update checks.
        if (status == 0) {
            final LocalPreferences preferences = preferencesHelper.getMigratedPreferences();
            preferences.informersDataPreferences.setDataInvalid(false);
        }

        if (!CollectionUtils.isMapEmpty(newInformersData)) {
            final LocalPreferences preferences = preferencesHelper.getMigratedPreferences();
            // The stored time is the newest cache file time, not the current time.
            final long time = getLastModified(context);
            preferences.informersDataPreferences.preferences.edit()
                    .putLong("yandex_bar_last_successful_update", time).apply();
            if (SearchLibInternalCommon.getNotificationPreferences().isNotificationEnabled()) {
                NotificationStarterHelper.startNotification(
                        context, NotificationStarter.Params.DEFAULT, false);
            }
            context.sendBroadcast(new Intent("ru.yandex.searchlib.informers.INFORMERS_UPDATED")
                    .setPackage(context.getPackageName()));
        } else {
            if (SearchLibInternalCommon.getNotificationPreferences().isNotificationEnabled()) {
                NotificationStarterHelper.startNotification(
                        context, NotificationStarter.Params.DEFAULT, false);
            }
            context.sendBroadcast(new Intent("ru.yandex.searchlib.informers.INFORMERS_UPDATE_CANCELLED")
                    .setPackage(context.getPackageName()));
        }

        // Posted to the main thread for every outcome, status 5 included.
        Utils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                BaseInformersUpdater.updateWidgetAndBar(context);
            }
        });

        if (!CollectionUtils.isEmpty(ids)) {
            // Reloads the requested ids from the caches the retrievers just wrote, so get and
            // computeUpdateDelay see the new data.
            fetchInformers(context, ids);
        }

        final long nextUpdate = computeUpdateDelay(context, newInformersData);
        // Unlike update, this schedules without checking whether an update is already scheduled.
        InformerDataUpdateSchedulerProvider.getScheduler(context).scheduleUpdate(context, nextUpdate);

        return status;
    }

    /**
     * Returns a copy of the cached data for the currently enabled ids, or an empty map when none
     * is enabled or nothing is cached. Entries can hold null for ids that fetchInformers found no
     * data for.
     */
    @Override
    public final Map<String, InformerData> get() {
        final Collection<String> enabledInformerIds = getEnabledInformerIds(consumers.settings);

        if (CollectionUtils.isEmpty(enabledInformerIds)) {
            return Collections.emptyMap();
        }

        final Map<String, InformerData> informers;
        synchronized (lock) {
            // The cast holds because getEnabledInformerIds returns a HashSet.
            informers = filterByKeys(informerDataCache, (HashSet<String>) enabledInformerIds);
        }

        return (informers == null ? Collections.<String, InformerData>emptyMap() : informers);
    }

    /**
     * Reads only the retrievers' caches through retrieveCached, asking each retriever that shares
     * an id with ids. Returns the entries for the requested ids, or null if none has data. Every
     * requested id is also written into informerDataCache, with null where no data was found,
     * replacing any earlier value.
     */
    public final HashMap<String, InformerData> fetchInformers(Context context,
                                                              HashSet<String> ids) {

        Map<String, InformerData> informers = null;

        for (final InformersRetriever retriever : retrieversProvider.getRetrievers()) {
            if (Collections.disjoint(ids, retriever.getIdsProvider().getInformerIds())) {
                continue;
            }

            final Map<String, InformerData> retrievedInformersData =
                    retriever.retrieveCached(context, ids);

            if (!CollectionUtils.isMapEmpty(retrievedInformersData)) {
                if (informers == null) {
                    informers = new HashMap<>(ids.size());
                }
                informers.putAll(retrievedInformersData);
            }
        }

        HashMap<String, InformerData> newInformers = null;
        if (!CollectionUtils.isMapEmpty(informers)) {
            // Drops any ids a retriever returned beyond the requested ones.
            for (final String id : ids) {
                final InformerData informerData = informers.get(id);
                if (informerData != null) {
                    if (newInformers == null) {
                        newInformers = new HashMap<>(informers.size());
                    }
                    newInformers.put(id, informerData);
                }
            }
        }

        synchronized (lock) {
            for (String id : ids) {
                final InformerData informerData =
                        (newInformers != null ? newInformers.get(id) : null);
                informerDataCache.put(id, informerData);
            }
        }

        return newInformers;
    }

    public final InformersDataPreferences getPreferences() {
        return preferencesHelper.getMigratedPreferences().informersDataPreferences;
    }

    /**
     * Collects the distinct ids of all retrievers in retriever order and keeps those the settings
     * mark as enabled. Returns null, not an empty set, when settings is null, no retriever has ids
     * or none is enabled; callers test the result with CollectionUtils.isEmpty.
     */
    public final HashSet<String> getEnabledInformerIds(InformersSettings informersSettings) {
        final Collection<InformersRetriever> retrievers = retrieversProvider.getRetrievers();

        int idsCount = 0;
        for (final InformersRetriever retriever : retrievers) {
            // Sum of the per-retriever counts, used only as an initial capacity; an id shared by
            // two retrievers is counted twice.
            idsCount += retriever.getIdsProvider().getInformerIds().size();
        }

        // ids of all retrievers, in retriever order
        final Collection<String> availableInformerIds;
        if (idsCount == 0) {
            availableInformerIds = Collections.emptySet();
        } else {
            final LinkedHashSet<String> allIds = new LinkedHashSet<>(idsCount);
            for (final InformersRetriever retriever : retrievers) {
                allIds.addAll(retriever.getIdsProvider().getInformerIds());
            }
            availableInformerIds = allIds;
        }

        HashSet<String> enabledInformerIds = null;

        if (informersSettings != null && !CollectionUtils.isEmpty(availableInformerIds)) {
            for (final String id : availableInformerIds) {
                if (informersSettings.isInformerEnabled(id)) {
                    if (enabledInformerIds == null) {
                        enabledInformerIds = new HashSet<>(availableInformerIds.size());
                    }
                    enabledInformerIds.add(id);
                }
            }
        }
        return enabledInformerIds;
    }
}
