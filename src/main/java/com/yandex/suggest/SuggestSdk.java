/*
 * Entry point that holds the default suggest service endpoints and builds a provider from a
 * SuggestConfiguration. createProvider copies each configuration field into a local, packs them
 * into SuggestProviderInternal.Parameters and returns a new SuggestProviderImpl. Each call
 * therefore yields an independent provider with its own warm-up state and history managers.
 */
package com.yandex.suggest;

import splash.SplashCallback;

import region.RegionProvider;

import showcounter.ShowCounterConfig;

import android.net.Uri;

import requests.RequestExecutorFactory;

import config.SessionConfig;

import endpoint.EndpointConfig;

import json.SuggestJsonAdapterFactory;

import provider.SuggestSettings;

import rendering.RichDivProvider;

import util.SdkEnvironment;

import java.util.concurrent.CountDownLatch;

public abstract class SuggestSdk {
    /**
     * Default endpoints as fixed URIs; createProvider itself takes its URLs from the
     * configuration.
     */
    public static final Uri historyUrl =
            Uri.parse("https://yandex.ru/search/suggest-history");
    public static final Uri exportHistoryUrl =
            Uri.parse("https://yandex.ru/suggest/export-user-history");
    public static final Uri deleteTextUrl =
            Uri.parse("https://yandex.ru/suggest/suggest-delete-text");
    public static final Uri clearHistoryUrl =
            Uri.parse("https://yandex.ru/suggest/suggest-clear-history");
    public static final Uri importHistoryUrl =
            Uri.parse("https://yandex.ru/suggest/import-user-history");

    public static final Uri suggestEndingsUrl =
            Uri.parse("https://yandex.ru/suggest/suggest-endings");

    static {
        Uri.parse("https://yandex.ru/suggest/ad-rerequest-endings");
        new CountDownLatch(1);
    }

    /**
     * Values are read from the configuration at call time and passed on unchecked, so a null field
     * reaches Parameters as null.
     */
    public static SuggestProvider createProvider(SuggestConfiguration configuration) {
        SuggestSettings userSettings = configuration.userSettings;
        RegionProvider regionProvider = configuration.regionProvider;
        Uri historyUrl = configuration.historyUrl;
        Uri deleteTextUrl = configuration.deleteTextUrl;
        Uri clearHistoryUrl = configuration.clearHistoryUrl;
        Uri exportHistoryUrl = configuration.exportHistoryUrl;
        Uri importHistoryUrl = configuration.importHistoryUrl;
        SuggestJsonAdapterFactory geoProvider = configuration.geoProvider;
        SdkEnvironment passportSettings = configuration.passportSettings;
        SessionConfig sessionConfig = configuration.sessionConfig;
        SuggestFontProvider fontProvider = configuration.fontProvider;
        String clientName = configuration.clientName;
        AppIdsProvider appIdsProvider = configuration.appIdsProvider;
        SplashCallback networkConfig = configuration.networkConfig;
        SdkEnvironment locationSettings = configuration.locationSettings;
        ShowCounterConfig showCounterConfig = configuration.showCounterConfig;
        SimpleUrlConverter urlConverter = configuration.urlConverter;
        SimpleDefaultSuggestProvider defaultSuggestProvider = configuration.defaultSuggestProvider;
        EndpointConfig endingsConfig = configuration.endingsConfig;
        SessionConfig extraSessionConfig = configuration.sessionConfigExtra;
        CompositeShowCounterManagerFactory showCounterFactory = configuration.showCounterFactory;
        RichDivProvider richDivConfig = configuration.richDivConfig;
        RequestExecutorFactory enrichmentConfig = configuration.enrichmentConfig;

        // Arguments follow the Parameters constructor order, which differs from the order of the
        // locals above; sessionConfig and extraSessionConfig, and passportSettings and
        // locationSettings, can be swapped without a compile error.
        SuggestProviderInternal.Parameters params = new SuggestProviderInternal.Parameters(
                userSettings, historyUrl, exportHistoryUrl,
                deleteTextUrl, clearHistoryUrl, importHistoryUrl, geoProvider, regionProvider,
                clientName, appIdsProvider, passportSettings, sessionConfig, fontProvider,
                networkConfig, locationSettings, showCounterConfig,
                urlConverter, defaultSuggestProvider, endingsConfig, extraSessionConfig,
                showCounterFactory, richDivConfig, enrichmentConfig);
        // The provider starts in warm-up state 1, and nothing is sent until warmUpAsync is called.
        return new SuggestProviderImpl(params);
    }

}
