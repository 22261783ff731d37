/*
 * Declares the internal provider contract and its Parameters holder, a bundle of endpoints,
 * providers and configs that SuggestSdk.createProvider fills and that SuggestProviderImpl and the
 * request builders read. getParameters exposes that bundle, and interruptAsyncWarmUp cancels a
 * warm-up started through the public provider.
 */
package com.yandex.suggest;

import provider.SuggestSettings;

import splash.SplashCallback;

import query.ClientParameters;

import region.RegionProvider;

import showcounter.ShowCounterConfig;

import android.net.Uri;

import config.SessionConfig;

import endpoint.EndpointConfig;

import json.SuggestJsonAdapterFactory;

import rendering.RichDivProvider;

import requests.RequestExecutorFactory;

import util.SdkEnvironment;

public interface SuggestProviderInternal extends SuggestProvider {

    Parameters getParameters();
    void interruptAsyncWarmUp();
    /**
     * All fields except imageLoader are final and set once in the constructor, so a Parameters
     * instance is shared by reference, not copied per request. Field names do not always match
     * use: historyUrl is the base URL of suggest requests in SuggestRequest.RequestBuilder, and
     * geoProvider is the JSON adapter factory passed to SuggestRequest.
     */
    class Parameters {
        public final SdkEnvironment locationSettings;
        public final SimpleUrlConverter urlConverter;
        public final SuggestJsonAdapterFactory geoProvider;
        public final RegionProvider regionProvider;
        public final Uri historyUrl;
        public final SdkEnvironment passportSettings;
        public final SuggestSettings userSettings;
        public final SessionConfig sessionConfig;
        public final SuggestFontProvider fontProvider;
        public final String clientName;
        /**
         * Derived from clientName in the constructor rather than passed in.
         */
        public final ClientParameters queryParameters;
        public final Uri deleteTextUrl;
        public final Uri clearHistoryUrl;
        public final SplashCallback networkConfig;
        public final ShowCounterConfig showCounterConfig;
        public final Uri exportHistoryUrl;
        public final Uri importHistoryUrl;
        /**
         * Used by SuggestProviderImpl.executeRequest to create the executor that runs background
         * requests.
         */
        public final RequestExecutorFactory enrichmentConfig;
        /**
         * Supplies the uuid and device id of the warm-up identity.
         */
        public final AppIdsProvider appIdsProvider;
        public final SessionConfig sessionConfigExtra;
        /**
         * Its prepare() is called each time a SuggestRequest.RequestBuilder is constructed.
         */
        public final EndpointConfig endingsConfig;
        public final SimpleDefaultSuggestProvider defaultSuggestProvider;
        public final CompositeShowCounterManagerFactory showCounterFactory;
        public final RichDivProvider richDivConfig;
        /** The rows' image loader; nothing sets it, so rows load no images. */
        public images.SuggestImageLoader imageLoader;

        /**
         * Arguments are positional and several share a type (two SdkEnvironment, two
         * SessionConfig, five Uri), so swapping two of them still compiles;
         * SuggestSdk.createProvider passes them in exactly this order. The argument order also
         * differs from the field order above.
         */
        public Parameters(SuggestSettings userSettings, Uri historyUrl, Uri exportHistoryUrl,
                   Uri deleteTextUrl, Uri clearHistoryUrl, Uri importHistoryUrl,
                   SuggestJsonAdapterFactory geoProvider, RegionProvider regionProvider, String clientName,
                   AppIdsProvider appIdsProvider,
                   SdkEnvironment passportSettings, SessionConfig sessionConfig,
                   SuggestFontProvider fontProvider, SplashCallback networkConfig,
                   SdkEnvironment locationSettings, ShowCounterConfig showCounterConfig,
                   SimpleUrlConverter urlConverter,
                   SimpleDefaultSuggestProvider defaultSuggestProvider,
                   EndpointConfig endingsConfig,
                   SessionConfig sessionConfigExtra, CompositeShowCounterManagerFactory showCounterFactory,
                   RichDivProvider richDivConfig, RequestExecutorFactory enrichmentConfig) {
            this.userSettings = userSettings;
            this.historyUrl = historyUrl;
            this.exportHistoryUrl = exportHistoryUrl;
            this.deleteTextUrl = deleteTextUrl;
            this.clearHistoryUrl = clearHistoryUrl;
            this.importHistoryUrl = importHistoryUrl;
            this.geoProvider = geoProvider;
            this.regionProvider = regionProvider;
            this.clientName = clientName;
            this.queryParameters = new ClientParameters(clientName, 2);
            this.appIdsProvider = appIdsProvider;
            this.passportSettings = passportSettings;
            this.sessionConfig = sessionConfig;
            this.fontProvider = fontProvider;
            this.networkConfig = networkConfig;
            this.locationSettings = locationSettings;
            this.showCounterConfig = showCounterConfig;
            this.urlConverter = urlConverter;
            this.defaultSuggestProvider = defaultSuggestProvider;
            this.endingsConfig = endingsConfig;
            this.sessionConfigExtra = sessionConfigExtra;
            this.showCounterFactory = showCounterFactory;
            this.richDivConfig = richDivConfig;
            this.enrichmentConfig = enrichmentConfig;
        }
    }
}
