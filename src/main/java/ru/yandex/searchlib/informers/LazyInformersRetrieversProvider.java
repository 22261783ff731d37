/*
 * Builds the informer retrievers once and hands out the same unmodifiable list until reset. The
 * list holds the main informers' retriever when the config enables informers, plus every extra
 * component that is itself a retriever; the merger then combines them. getRetrievers and reset are
 * both synchronized on the instance, so a call after reset rebuilds the list from the current
 * config.
 */
package ru.yandex.searchlib.informers;

import android.app.Application;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import ru.yandex.common.clid.ClidManager;
import ru.yandex.searchlib.IdsProvider;
import ru.yandex.searchlib.cache.JsonCache;
import ru.yandex.searchlib.informers.main.homeapi.CombinableInformersSourceImpl;
import ru.yandex.searchlib.informers.main.homeapi.HomeApiMainInformersRetriever;
import ru.yandex.searchlib.informers.main.MainInformers;
import ru.yandex.searchlib.json.HomeApiJsonReaderMainInformersResponseJsonAdapterFactory;
import ru.yandex.searchlib.network.SLHttpRequestExecutorFactory;
import ru.yandex.searchlib.region.RegionProvider;
import ru.yandex.searchlib.util.LocationProviderImpl;

/**
 * The informers' retrievers, made on first use: the main informers' one (weather, traffic,
 * rates) and the retrievers that the extra components hand in, merged so each informer is asked
 * for once.
 */
public class LazyInformersRetrieversProvider {
    public final Application app;
    public final HomeApiJsonReaderMainInformersResponseJsonAdapterFactory jsonAdapterFactory;
    public final IdsProvider idsProvider;
    public final LocationProviderImpl locationProvider;
    public final RegionProvider regionProvider;
    public final ClidManager clidManager;
    public final InformersConfig informersConfig;
    /**
     * A raw collection: only elements that are InformersRetriever are used, others are skipped,
     * and null means there are no extras.
     */
    public final Collection informerConfigs;
    public final JsonCache mainCache;
    public final SLHttpRequestExecutorFactory requestExecutorFactory;
    public final TimeMachine.DummyTimeMachine timeMachine;
    public final CombinableInformersRetrieverMerger merger;
    /**
     * Null until the first getRetrievers call and again after reset; once built, every caller gets
     * this same list.
     */
    private List<InformersRetriever> retrievers;

    public LazyInformersRetrieversProvider(Application app,
                                           HomeApiJsonReaderMainInformersResponseJsonAdapterFactory jsonAdapterFactory,
                                           IdsProvider idsProvider, LocationProviderImpl locationProvider,
                                           RegionProvider regionProvider, ClidManager clidManager,
                                           InformersConfig informersConfig, Collection informerConfigs,
                                           JsonCache mainCache, SLHttpRequestExecutorFactory requestExecutorFactory,
                                           TimeMachine.DummyTimeMachine timeMachine,
                                           CombinableInformersRetrieverMerger merger) {
        this.app = app;
        this.jsonAdapterFactory = jsonAdapterFactory;
        this.idsProvider = idsProvider;
        this.locationProvider = locationProvider;
        this.regionProvider = regionProvider;
        this.clidManager = clidManager;
        this.informersConfig = informersConfig;
        this.informerConfigs = informerConfigs;
        this.mainCache = mainCache;
        this.requestExecutorFactory = requestExecutorFactory;
        this.timeMachine = timeMachine;
        this.merger = merger;
    }

    public synchronized List<InformersRetriever> getRetrievers() {
        if (retrievers == null) {
            final List<InformersRetriever> all = new ArrayList<>();
            // The config is read only while the list is built; a later change takes effect after
            // reset.
            if (informersConfig.isInformersEnabled()) {
                // The main retriever is asked only for the ids in MainInformers.INFORMER_IDS,
                // copied into a set of its own.
                all.add(new HomeApiMainInformersRetriever(app,
                        new SimpleInformerIdsProvider(new HashSet<>(MainInformers.INFORMER_IDS)),
                        new CombinableInformersSourceImpl(app, idsProvider, locationProvider, regionProvider,
                                informersConfig),
                        jsonAdapterFactory, mainCache, requestExecutorFactory, timeMachine));
            }
            if (informerConfigs != null) {
                for (Object component : informerConfigs) {
                    // For example, components [a retriever, a plain config object] add only the
                    // retriever.
                    if (component instanceof InformersRetriever) {
                        all.add((InformersRetriever) component);
                    }
                }
            }
            // The merger gets the main retriever first, then the extras in collection order. The
            // result is wrapped unmodifiable, so callers cannot change the shared list through it.
            retrievers = Collections.unmodifiableList(merger.merge(all));
        }
        return retrievers;
    }

    /** Makes the retrievers now, before an update asks them. */
    public void initRetrievers() {
        // Builds the list eagerly; the returned list is not needed here.
        getRetrievers();
    }

    /** Drops the retrievers, so the next use makes them with the current settings. */
    public synchronized void reset() {
        // Lists already handed out stay as they are; only later calls get a rebuilt list.
        retrievers = null;
    }
}
