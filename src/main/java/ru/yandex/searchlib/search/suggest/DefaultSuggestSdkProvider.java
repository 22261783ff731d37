/*
 * Builds and caches one suggest SDK provider for the search UI, wiring local widget history, a
 * first-line source and default SDK configuration into it. getOrCreateProvider assembles the
 * source chain, fills unset configuration fields with defaults and stores the result in
 * providerHolder with the settings it was built for. Later calls reuse that provider while the
 * settings and the user ids still match. requestSuggest records a query in the current user's
 * history, building a provider first when none is cached. The lazily created identityProvider is
 * shared by both paths and by the local history object.
 */
package ru.yandex.searchlib.search.suggest;

import Q2.C;

import Q5.g;

import S5.d_2;
import S5.i_2;
import S5.m_2;
import S5.s_2;
import S5.u_2;

import T5.b_2;

import Wa.f_2;

import android.content.Context;

import b2.e_2;

import com.yandex.suggest.AppIdsProvider;
import com.yandex.suggest.CompositeShowCounterManagerFactory;
import com.yandex.suggest.SimpleDefaultSuggestProvider;
import com.yandex.suggest.SimpleUrlConverter;
import com.yandex.suggest.SuggestConfiguration;
import com.yandex.suggest.SuggestFontProvider;
import com.yandex.suggest.SuggestProvider;
import com.yandex.suggest.SuggestSdk;
import com.yandex.suggest.SuggestSearchContextFactory;
import com.yandex.suggest.UserIdentity;
import com.yandex.suggest.urlwhatyoutype.UrlWhatYouTypeConverter;

import g6.c_2;

import h6.a_2;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import ru.yandex.searchlib.BasePreferencesManager;
import ru.yandex.searchlib.PreferencesManager;
import ru.yandex.searchlib.SearchLibInternalCommon;
import ru.yandex.searchlib.SearchLibSuggestSrvProvider;
import ru.yandex.searchlib.auth.IdsProviderWithUserInfo;
import ru.yandex.searchlib.auth.IdsWithUserInfoWrapper;
import ru.yandex.searchlib.cache.JsonCache;
import ru.yandex.searchlib.history.HistoryManager;
import ru.yandex.searchlib.history.migration.SearchUiLocalHistory;
import ru.yandex.searchlib.json.WidgetHistoryAdapterImpl;
import ru.yandex.searchlib.preferences.LocalPreferencesHelper;
import ru.yandex.searchlib.search.SearchSettings;
import ru.yandex.searchlib.util.StringUtils;

public class DefaultSuggestSdkProvider {

    /**
     * Application context, so the cached provider does not keep an activity or other short-lived
     * context reachable.
     */
    public final Context context;

    public final SearchLibSuggestSrvProvider suggestSrvProvider;

    /**
     * Last built provider and the settings it came from; null until the first getOrCreateProvider
     * call, replaced on every rebuild.
     */
    public SuggestProviderHolder providerHolder;

    /**
     * Created on first use by either method and then reused; it is also handed to
     * SearchUiLocalHistory, so one identity source feeds both the history and the reuse check.
     */
    public SearchUiLocalHistory.UserIdentityProvider identityProvider;

    /**
     * Single-thread executor created once and handed to each rebuilt configuration that lacks one,
     * so rebuilding a provider does not start a new thread each time.
     */
    private ExecutorService sharedExecutorService;

    public DefaultSuggestSdkProvider(Context context,
                                     SearchLibSuggestSrvProvider suggestSrvProvider) {
        this.context = context.getApplicationContext();
        this.suggestSrvProvider = suggestSrvProvider;
    }

    /**
     * Stores the query in the history manager of the current user rather than fetching
     * suggestions. When no identity can be formed (uuid and device id both null), the query is
     * dropped.
     */
    public final void requestSuggest(String query) {
        final SuggestProvider suggestProvider;
        if (providerHolder != null) {
            suggestProvider = providerHolder.provider;
        }
        else {
            // No cached provider yet: null settings build one with history enabled.
            suggestProvider = getOrCreateProvider(null);
        }
        if (identityProvider == null) {
            identityProvider = new UserIdentityProviderImpl(SearchLibInternalCommon.getIdsProvider());
        }
        final UserIdentity uid = identityProvider.getIdentity();
        if (uid != null) {
            suggestProvider.getHistoryManager(uid).addQuery(query);
        }
    }

    /**
     * Returns the cached provider when the settings are the same object, or both non-null with
     * equal historyEnabled, and the identity still matches the ids provider field by field;
     * otherwise builds a new one. Example: cached settings A with historyEnabled true and a new
     * object B also true reuse the provider if the ids match, while A against null settings forces
     * a rebuild.
     */
    public final SuggestProvider getOrCreateProvider(SearchSettings settings) {
        if (providerHolder != null
                && (providerHolder.settings == settings
                        || (providerHolder.settings != null
                                && settings != null
                                && providerHolder.settings.historyEnabled == settings.historyEnabled))) {
            final IdsProviderWithUserInfo idsProvider = SearchLibInternalCommon.getIdsProvider();
            // With no identity provider yet, or a null identity, reuse is impossible and the code
            // falls through to a rebuild.
            if (identityProvider != null && identityProvider.getIdentity() != null) {
                final UserIdentity identity = identityProvider.getIdentity();
                // The cast requires the ids provider to be an IdsWithUserInfoWrapper; any other
                // implementation throws ClassCastException here.
                final IdsWithUserInfoWrapper idsWrapper = (IdsWithUserInfoWrapper) idsProvider;
                if (StringUtils.equalsNullable(idsWrapper.getUid(), identity.passportUid)
                        && StringUtils.equalsNullable(idsWrapper.getLogin(), identity.oAuthToken)
                        && StringUtils.equalsNullable(idsWrapper.delegate.getDeviceId(), identity.deviceId)
                        && StringUtils.equalsNullable(idsWrapper.getId(), identity.uuid)) {
                    return providerHolder.provider;
                }
            }
        }

        // Null settings count as history enabled, which selects the combined source branch below.
        final boolean historyEnabled = settings == null || settings.historyEnabled;
        final JsonCache jsonCache = SearchLibInternalCommon.getJsonCache();
        final WidgetHistoryAdapterImpl jsonAdapter = new WidgetHistoryAdapterImpl();
        final HistoryManager historyManager = new HistoryManager(jsonCache, jsonAdapter);
        if (identityProvider == null) {
            identityProvider = new UserIdentityProviderImpl(SearchLibInternalCommon.getIdsProvider());
        }
        final PreferencesManager preferencesManager = SearchLibInternalCommon.getPreferencesManager();
        final LocalPreferencesHelper localPreferencesHelper = SearchLibInternalCommon.getLocalPreferencesHelper();
        final SearchUiLocalHistory localHistory = new SearchUiLocalHistory(
                historyManager, identityProvider,
                preferencesManager,
                localPreferencesHelper
        );
        final d_2 suggestRequestCallbacks = new d_2();

        // Modification time of the cached widget history file, or 0 when the file is missing or
        // the cache lookup throws; any nonzero value turns local history on.
        long historyTime;
        try {
            final File historyFile = jsonCache.getFile("widget_search_history.v1");
            historyTime = historyFile.exists() ? historyFile.lastModified() : 0L;
        } catch (final IOException e) {
            historyTime = 0L;
        }

        // Local history is used when widget history exists or the main activity history is not migrated yet
        final BasePreferencesManager basePreferencesManager =
                localHistory.mainActivityHistoryParser.preferencesManager;
        // Example: no widget history file (0), migration flag unset and the preferences still
        // holding the "__history" key gives true; once the flag is set, only an existing widget
        // history file can make this true.
        final boolean shouldMigrate = historyTime != 0L
                || (!localPreferencesHelper.getMigratedPreferences()
                        .sharedPreferences.getBoolean("key_main_activity_history_migrated", false)
                    && basePreferencesManager.preferences.sharedPreferences.contains("__".concat("history")));
        // Without migration, null is passed in place of the local history object.
        final a_2 uiLocalHistory = new a_2(context, shouldMigrate ? localHistory : null);

        final f_2 suggestLimiter = new f_2(26);
        final e_2 localHistoryProvider =
                new e_2(uiLocalHistory, uiLocalHistory, suggestLimiter);

        final c_2 sourceBuilder = new c_2();
        sourceBuilder.b = 10;
        sourceBuilder.c = 1;
        sourceBuilder.g = 1;
        sourceBuilder.a = localHistoryProvider;
        sourceBuilder.f = uiLocalHistory;
        sourceBuilder.e = suggestRequestCallbacks;
        // Source chain, innermost first: s_2 built from the builder above, wrapped by m_2, then by
        // b_2 with a URL converter over the single type "Uwyt".
        final s_2 suggestSource = new s_2(sourceBuilder, new u_2());
        final m_2 suggestTimerDecorator = new m_2(suggestSource);
        final b_2 uwytDecorator = new b_2(
                new UrlWhatYouTypeConverter(Collections.singleton("Uwyt")), suggestTimerDecorator);
        final i_2 mainSourceBuilder;
        // With history enabled, the b_2 chain goes into the first list of a new S5.g and the g
        // instance built from the context into the second; otherwise the b_2 chain is used alone.
        if (historyEnabled) {
            final g trendSource = new g(
                    new C(),
                    Q5.e_2.a(context),
                    context
            );
            final S5.g combinedSourceBuilder = new S5.g();
            if (combinedSourceBuilder.a != null) {
                combinedSourceBuilder.a.clear();
            }
            if (combinedSourceBuilder.a == null) {
                combinedSourceBuilder.a = new ArrayList<>();
            }
            Collections.addAll(combinedSourceBuilder.a, new i_2[] {uwytDecorator});
            if (combinedSourceBuilder.b != null) {
                combinedSourceBuilder.b.clear();
            }
            if (combinedSourceBuilder.b == null) {
                combinedSourceBuilder.b = new ArrayList<>();
            }
            Collections.addAll(combinedSourceBuilder.b, new i_2[] {trendSource});
            mainSourceBuilder = combinedSourceBuilder;
        }
        else {
            mainSourceBuilder = uwytDecorator;
        }

        // Outer builder that lists the first-line builder ahead of the main builder; it becomes
        // the configuration's field n.
        final S5.g firstSuggestLineSourceBuilder = new S5.g();
        if (firstSuggestLineSourceBuilder.a == null) {
            firstSuggestLineSourceBuilder.a = new ArrayList<>();
        }
        Collections.addAll(firstSuggestLineSourceBuilder.a,
                new i_2[] {new FirstLineSuggestSourceBuilder(), mainSourceBuilder});

        // The configuration is named after the server provider's sdkName, so phone and tablet
        // variants differ only by that name here.
        final SuggestConfiguration.Builder configBuilder =
                new SuggestConfiguration.Builder(suggestSrvProvider.sdkName);
        configBuilder.n = firstSuggestLineSourceBuilder;
        configBuilder.p = new AppIdsProviderImpl();

        // Defaults for everything that is not configured explicitly
        if (configBuilder.b == null) {
            configBuilder.b = new t6.e_2();
        }
        if (configBuilder.i == null) {
            configBuilder.i = new A6.e_2(A6.e_2.g, 3000, 3000, true, A6.e_2.h, true);
        }
        // Read before u gets its default; nothing sets u in between, so this equals the value u
        // ends up with below.
        final Z5.a_2 resolvedPolicy = configBuilder.u != null ? configBuilder.u : Z5.a_2.b;
        if (configBuilder.j == null) {
            if (sharedExecutorService == null) {
                sharedExecutorService = Executors.newSingleThreadExecutor();
            }
            configBuilder.j = new Q6.b_2(sharedExecutorService);
        }
        if (configBuilder.c == null) {
            configBuilder.c = SuggestSdk.historyUrl;
        }
        if (configBuilder.d == null) {
            configBuilder.d = SuggestSdk.exportHistoryUrl;
        }
        if (configBuilder.e == null) {
            configBuilder.e = SuggestSdk.deleteTextUrl;
        }
        if (configBuilder.f == null) {
            configBuilder.f = SuggestSdk.clearHistoryUrl;
        }
        if (configBuilder.h == null) {
            configBuilder.h = SuggestSdk.importHistoryUrl;
        }
        if (configBuilder.g == null) {
            configBuilder.g = SuggestSdk.suggestEndingsUrl;
        }
        if (configBuilder.l == null) {
            configBuilder.l = new b6.e_2();
        }
        if (configBuilder.m == null) {
            configBuilder.m = new SuggestSearchContextFactory();
        }
        if (configBuilder.k == null) {
            configBuilder.k = new O1.i_2(22);
        }
        // n already holds the first-line builder set above, so when the map is empty the "default"
        // entry wraps that builder rather than a new d_2.
        final HashMap sourceBuilders = configBuilder.y;
        if (sourceBuilders.isEmpty()) {
            if (configBuilder.n == null) {
                configBuilder.n = new d_2();
            }
            sourceBuilders.put("default", new T6.a_2(configBuilder.n));
        }
        if (configBuilder.o == null) {
            configBuilder.o = SuggestFontProvider.a;
        }
        if (configBuilder.v == null) {
            configBuilder.v = new b6.e_2();
        }
        final i3.d_2 configExtension = new i3.d_2(15);
        if (configBuilder.p == null) {
            configBuilder.p = new AppIdsProvider.ConstAppIdsProvider();
        }
        // q must be set before r, because one interceptor in the r chain receives q.
        if (configBuilder.q == null) {
            configBuilder.q = new I0.s_2(configBuilder.a);
        }
        if (configBuilder.r == null) {
            final ArrayList<W5.a_2> interceptors = new ArrayList<>();
            interceptors.add(new W5.c_2(2));
            interceptors.add(new W5.d_2(configBuilder.q));
            interceptors.add(new W5.c_2(1));
            interceptors.add(new W5.c_2(3));
            // Four interceptors are added, so size is 4 and they are wrapped together in W5.b_2 in
            // the order added.
            final int size = interceptors.size();
            configBuilder.r = size == 0
                    ? new W5.c_2(0)
                    : size == 1 ? interceptors.get(0) : new W5.b_2(interceptors);
        }
        if (configBuilder.s == null) {
            configBuilder.s = new SimpleUrlConverter();
        }
        // Depends on s, which is defaulted just above.
        if (configBuilder.t == null) {
            configBuilder.t = new SimpleDefaultSuggestProvider(configBuilder.s);
        }
        if (configBuilder.u == null) {
            configBuilder.u = Z5.a_2.b;
        }
        if (configBuilder.w == null) {
            configBuilder.w = new i3.d_2(3);
        }
        // The mode depends on whether x was set before its own default at the end; with x null the
        // mode is 0, both counter types are removed and none is added.
        final int showCounterMode = configBuilder.x == null ? 0 : 1;
        final CompositeShowCounterManagerFactory showCounterManagerFactory =
                new CompositeShowCounterManagerFactory();
        final HashSet counterTypes = showCounterManagerFactory.a;
        counterTypes.remove(R5.e_2.b);
        counterTypes.remove(R5.e_2.c);
        if (showCounterMode > 0) {
            counterTypes.add(showCounterMode == 2 ? R5.e_2.c : R5.e_2.b);
        }
        if (configBuilder.x == null) {
            configBuilder.x = new R5.b_2(new R5.c_2(0));
        }

        // Passes resolvedPolicy, configExtension, the show counter factory and an e_2 over the
        // source builder map alongside the builder's own fields.
        final SuggestConfiguration config = new SuggestConfiguration(
                configBuilder.i, configBuilder.j,
                configBuilder.c, configBuilder.d, configBuilder.e, configBuilder.f,
                configBuilder.h, configBuilder.g,
                configBuilder.b, configBuilder.a, configBuilder.l, configBuilder.m, configExtension,
                configBuilder.n, configBuilder.o, configBuilder.p, configBuilder.k, configBuilder.v,
                configBuilder.r, configBuilder.s, configBuilder.t, resolvedPolicy, configBuilder.w,
                showCounterManagerFactory, configBuilder.x, new e_2(sourceBuilders));
        final SuggestProvider suggestProvider = SuggestSdk.createProvider(config);
        // Settings are kept with the provider so the next call can compare them for reuse.
        providerHolder = new SuggestProviderHolder(suggestProvider, settings);
        return providerHolder.provider;
    }

    /**
     * Supplies app ids to the SDK by fetching the shared ids provider on every call, so values are
     * read at call time rather than when the provider was built.
     */
    public static class AppIdsProviderImpl implements AppIdsProvider {
        @Override
        public final String a() {
            return SearchLibInternalCommon.getIdsProvider().getId();
        }

        @Override
        public final String b() {
            return ((IdsWithUserInfoWrapper) SearchLibInternalCommon.getIdsProvider()).delegate.getDeviceId();
        }
    }

    /**
     * Builds a UserIdentity from the wrapped ids provider on every call; getOrCreateProvider
     * compares its fields with the live ids to decide whether the cached provider is still valid.
     */
    public static class UserIdentityProviderImpl implements SearchUiLocalHistory.UserIdentityProvider {
        public final IdsProviderWithUserInfo idsProvider;

        public UserIdentityProviderImpl(final IdsProviderWithUserInfo idsProvider) {
            this.idsProvider = idsProvider;
        }

        @Override
        public final UserIdentity getIdentity() {
            final String uuid = idsProvider.getId();
            final IdsWithUserInfoWrapper idsWrapper = (IdsWithUserInfoWrapper) idsProvider;
            final String deviceId = idsWrapper.delegate.getDeviceId();
            // Null when neither uuid nor device id is known; requestSuggest then skips the history
            // write and getOrCreateProvider rebuilds.
            if (uuid == null && deviceId == null) {
                return null;
            }
            final UserIdentity.Builder uBuilder = new UserIdentity.Builder();
            uBuilder.uuid = uuid;
            uBuilder.deviceId = deviceId;
            final String uid = idsWrapper.getUid();
            final String login = idsWrapper.getLogin();
            // Account fields are set only as a pair: with a uid but no login, neither is set and
            // the identity carries only uuid and device id.
            if (uid != null && login != null) {
                uBuilder.passportUid = uid;
                uBuilder.oAuthToken = login;
            }
            return uBuilder.build();
        }
    }

    /**
     * Pair of a built provider and the settings, possibly null, that it was built for.
     */
    public static class SuggestProviderHolder {

        public final SuggestProvider provider;

        public final SearchSettings settings;

        public SuggestProviderHolder(final SuggestProvider provider, final SearchSettings settings) {
            this.provider = provider;
            this.settings = settings;
        }
    }
}
