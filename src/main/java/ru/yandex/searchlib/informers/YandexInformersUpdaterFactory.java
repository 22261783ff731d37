/*
 * Builds the informers updater. The JSON adapter factory and the default notification config are
 * fixed at construction. Each createUpdater call wires a new retriever merger and a
 * LazyInformersRetrieversProvider over the caller's id, location, region, clid, config, cache and
 * network sources. It then returns a StandaloneInformersUpdater over that provider, with the
 * preferences, consumers, notification config, logger and time machine.
 */
package ru.yandex.searchlib.informers;

import android.app.Application;

import java.util.Collection;

import ru.yandex.common.clid.ClidManager;
import ru.yandex.searchlib.BarAndWidgetTrendConfig;
import ru.yandex.searchlib.IdsProvider;
import ru.yandex.searchlib.cache.JsonCache;
import ru.yandex.searchlib.json.HomeApiJsonReaderMainInformersResponseJsonAdapterFactory;
import ru.yandex.searchlib.network.SLHttpRequestExecutorFactory;
import ru.yandex.searchlib.notification.DefaultNotificationConfig;
import ru.yandex.searchlib.preferences.LocalPreferencesHelper;
import ru.yandex.searchlib.region.RegionProvider;
import ru.yandex.searchlib.stat.MetricaLogger;
import ru.yandex.searchlib.util.LocationProviderImpl;

public class YandexInformersUpdaterFactory {

    public final HomeApiJsonReaderMainInformersResponseJsonAdapterFactory jsonAdapterFactory;
    public final DefaultNotificationConfig notificationConfig;

    public YandexInformersUpdaterFactory(HomeApiJsonReaderMainInformersResponseJsonAdapterFactory jsonAdapterFactory,
                                         DefaultNotificationConfig notificationConfig) {
        this.jsonAdapterFactory = jsonAdapterFactory;
        this.notificationConfig = notificationConfig;
    }

    /**
     * Each call builds a new merger, provider and updater; the same timeMachine goes to both the
     * provider and the updater.
     */
    public final InformersUpdater createUpdater(
            Application app, IdsProvider idsProvider, LocationProviderImpl locationProvider,
            RegionProvider regionProvider, ClidManager clidManager,
            LocalPreferencesHelper preferencesHelper, InformersConfig informersConfig,
            InformersConsumers informersConsumers,
            Collection informerConfigs, BarAndWidgetTrendConfig trendConfig,
            JsonCache mainCache, SLHttpRequestExecutorFactory requestExecutorFactory,
            TimeMachine.DummyTimeMachine timeMachine, MetricaLogger metricaLogger) {

        CombinableInformersRetrieverMerger merger = new CombinableInformersRetrieverMerger();

        // The provider receives the shared JSON cache, the request executor factory and the merger
        // as its last argument.
        LazyInformersRetrieversProvider deferredRetrieversProvider =
                new LazyInformersRetrieversProvider(
                        app, jsonAdapterFactory, idsProvider,
                        locationProvider, regionProvider, clidManager, informersConfig,
                        informerConfigs, mainCache, requestExecutorFactory, timeMachine, merger
                );
        return new StandaloneInformersUpdater(
                preferencesHelper, informersConsumers, deferredRetrieversProvider,
                notificationConfig, metricaLogger, timeMachine
        );
    }
}
