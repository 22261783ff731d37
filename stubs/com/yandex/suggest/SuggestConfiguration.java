// Stand-in for the suggest SDK's configuration (the maker's outside code; not served): the builder's
// settings (R8 names a..y) and the named parts that SuggestSdk.createProvider reads; the parts that no
// named field takes are kept as given.
package com.yandex.suggest;

import android.net.Uri;

import java.util.HashMap;

import config.SessionConfig;
import endpoint.EndpointConfig;
import json.SuggestJsonAdapterFactory;
import provider.SuggestSettings;
import region.RegionProvider;
import rendering.RichDivProvider;
import requests.RequestExecutorFactory;
import showcounter.ShowCounterConfig;
import splash.SplashCallback;
import util.SdkEnvironment;

/**
 * Holds the constructor's named arguments in final fields and the rest in settings, in the order
 * network, executor, b, l, searchContextFactory, extension, sourceBuilder, k, v, interceptor,
 * policy, w, showCounter, so a reader must index by that order. The non-final fields are not set
 * by the constructor and start null until assigned; the sources argument is kept as
 * enrichmentConfig.
 */
public class SuggestConfiguration {
    public SuggestSettings userSettings;
    public RegionProvider regionProvider;
    public final Uri historyUrl;
    public final Uri exportHistoryUrl;
    public final Uri deleteTextUrl;
    public final Uri clearHistoryUrl;
    public final Uri importHistoryUrl;
    public final Uri suggestEndingsUrl;
    public SuggestJsonAdapterFactory geoProvider;
    public SdkEnvironment passportSettings;
    public SessionConfig sessionConfig;
    public final SuggestFontProvider fontProvider;
    public final String clientName;
    public final AppIdsProvider appIdsProvider;
    public SplashCallback networkConfig;
    public SdkEnvironment locationSettings;
    public ShowCounterConfig showCounterConfig;
    public final SimpleUrlConverter urlConverter;
    public final SimpleDefaultSuggestProvider defaultSuggestProvider;
    public EndpointConfig endingsConfig;
    public SessionConfig sessionConfigExtra;
    public final CompositeShowCounterManagerFactory showCounterFactory;
    public RichDivProvider richDivConfig;
    public final RequestExecutorFactory enrichmentConfig;
    public final Object[] settings;

    public SuggestConfiguration(A6.e_2 network, Q6.b_2 executor, Uri historyUrl, Uri exportHistoryUrl,
                                Uri deleteTextUrl, Uri clearHistoryUrl, Uri importHistoryUrl, Uri suggestEndingsUrl,
                                t6.e_2 b, String clientName, b6.e_2 l, SuggestSearchContextFactory searchContextFactory,
                                i3.d_2 extension, S5.i_2 sourceBuilder, SuggestFontProvider fontProvider,
                                AppIdsProvider appIdsProvider, O1.i_2 k, b6.e_2 v, W5.a_2 interceptor,
                                SimpleUrlConverter urlConverter, SimpleDefaultSuggestProvider defaultSuggestProvider,
                                Z5.a_2 policy, i3.d_2 w, CompositeShowCounterManagerFactory showCounterFactory,
                                R5.b_2 showCounter, RequestExecutorFactory sources) {
        this.historyUrl = historyUrl;
        this.exportHistoryUrl = exportHistoryUrl;
        this.deleteTextUrl = deleteTextUrl;
        this.clearHistoryUrl = clearHistoryUrl;
        this.importHistoryUrl = importHistoryUrl;
        this.suggestEndingsUrl = suggestEndingsUrl;
        this.clientName = clientName;
        this.fontProvider = fontProvider;
        this.appIdsProvider = appIdsProvider;
        this.urlConverter = urlConverter;
        this.defaultSuggestProvider = defaultSuggestProvider;
        this.showCounterFactory = showCounterFactory;
        this.enrichmentConfig = sources;
        this.settings = new Object[] {network, executor, b, l, searchContextFactory, extension, sourceBuilder, k, v,
                interceptor, policy, w, showCounter};
    }

    /** The settings as the set-up fills them (a the client's name). */
    public static class Builder {
        public String a;
        public t6.e_2 b;
        public Uri c;
        public Uri d;
        public Uri e;
        public Uri f;
        public Uri g;
        public Uri h;
        public A6.e_2 i;
        public Q6.b_2 j;
        public O1.i_2 k;
        public b6.e_2 l;
        public SuggestSearchContextFactory m;
        public S5.i_2 n;
        public SuggestFontProvider o;
        public AppIdsProvider p;
        public I0.s_2 q;
        public W5.a_2 r;
        public SimpleUrlConverter s;
        public SimpleDefaultSuggestProvider t;
        public Z5.a_2 u;
        public b6.e_2 v;
        public i3.d_2 w;
        public R5.b_2 x;
        public final HashMap<String, Object> y = new HashMap<>();

        public Builder(String clientName) {
            this.a = clientName;
        }
    }
}
