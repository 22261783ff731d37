/*
 * Builds a suggest source builder from the public flags and fields, which callers set before
 * calling buildSource. When sources are enabled, a u4.m.f.d.c base is wrapped in layers in a fixed
 * order: local history, offline selector, u4.m.f.d.j, then the url-what-you-type converter, with
 * each layer wrapping the previous result. An enabled apps source is either combined with that
 * chain in a u4.m.f.d.d composition or used on its own. EmptySuggestsSourceBuilder covers the case
 * where there is neither, and a non-null headSource is put in front of the whole result through
 * u4.m.f.d.l.
 */
package com.yandex.suggest;

import android.content.Context;

import com.yandex.suggest.offline.OfflineSelectorSuggestsSourceBuilder;
import com.yandex.suggest.offline.SuggestsSourceStrategyFactory;
import com.yandex.suggest.urlwhatyoutype.UrlWhatYouTypeConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import ru.yandex.searchlib.history.migration.SearchUiLocalHistory;

public class SuggestsSourceBuildersComposer {

    public static final long LONG_TIMEOUT_MS = TimeUnit.SECONDS.toMillis(15);
    public static final long SHORT_TIMEOUT_MS = TimeUnit.SECONDS.toMillis(3);

    public static final long DEFAULT_LONG_TIMEOUT_MS = LONG_TIMEOUT_MS;
    public static final long DEFAULT_SHORT_TIMEOUT_MS = SHORT_TIMEOUT_MS;

    /**
     * Second timeout handed to the offline selector; it defaults to 15 s (15000 ms).
     */
    public long offlineSecondaryTimeoutMs = DEFAULT_LONG_TIMEOUT_MS;

    public SearchUiLocalHistory localHistory;

    /**
     * The constructor sets this to 15000 ms; it is used only when the offline selector layer is
     * added.
     */
    public long offlineTimeoutMs;

    /**
     * Copied into composition field c when an apps source is combined with the chain; it starts at
     * 3000 ms.
     */
    public long requestDefaultTimeoutMs;

    public boolean localHistoryEnabled;

    public boolean sourcesEnabled;

    public boolean appsSuggestEnabled;

    public boolean urlWhatYouTypeEnabled;

    /**
     * When null, buildSource falls back to a u4.m.f.c.l built from the application's package name.
     */
    public u4.m.f.c.a appsSourceProvider;

    public boolean cacheEnabled;

    public u4.m.f.d.f headSource;

    /**
     * The offline selector layer is added only when both this field and strategyFactory are
     * non-null.
     */
    public u4.m.f.d.f offlineSource;

    /**
     * Copied into composition field d next to requestDefaultTimeoutMs; it starts at 3000 ms.
     */
    public long requestTimeoutMs;

    public SuggestsSourceStrategyFactory strategyFactory;

    public SuggestsSourceBuildersComposer() {
        this.offlineTimeoutMs = LONG_TIMEOUT_MS;
        this.requestDefaultTimeoutMs = DEFAULT_SHORT_TIMEOUT_MS;
        this.requestTimeoutMs = SHORT_TIMEOUT_MS;
    }

    public u4.m.f.d.f buildSource(Context context) {
        u4.m.f.d.d defaultFlatunionComposition;
        u4.m.f.d.f result;
        // With sources disabled, result stays null, so the outcome is the apps source alone or the
        // empty builder.
        if (!this.sourcesEnabled) {
            result = null;
        } else {
            u4.m.f.d.c flatSource = new u4.m.f.d.c();
            result = flatSource;
            // History wraps the bare base source, and each later layer wraps whatever result
            // holds, so the order of these blocks sets the nesting.
            if (this.localHistoryEnabled) {
                result = new u4.m.f.f.h(new u4.m.f.f.b(context, this.localHistory), flatSource);
            }
            if (!(this.offlineSource == null || this.strategyFactory == null)) {
                result = new OfflineSelectorSuggestsSourceBuilder(result, this.offlineSource, this.strategyFactory,
                        this.offlineTimeoutMs, this.offlineSecondaryTimeoutMs);
            }
            if (this.cacheEnabled) {
                result = new u4.m.f.d.j(result);
            }
            if (this.urlWhatYouTypeEnabled) {
                UrlWhatYouTypeConverter converter;
                // If the converter class is not on the classpath, the NoClassDefFoundError becomes
                // an IllegalArgumentException that names the Gradle dependency to add.
                try {
                    converter = new UrlWhatYouTypeConverter(Collections.singleton("Uwytn"));
                } catch (NoClassDefFoundError err) {
                    throw new IllegalArgumentException(String.format(
                            "implementation(\"com.yandex.android.suggest:%s:$suggestSdkVersion\") must be defined in application build.gradle script",
                            "url-what-you-type"), err);
                }
                result = new u4.m.f.d.w.a(converter, result);
            }
        }
        u4.m.f.c.j appsSource = null;
        if (this.appsSuggestEnabled) {
            try {
                // The same conversion applies here: a missing apps-suggest class fails fast with
                // the dependency line to add.
                appsSource = new u4.m.f.c.j(context, u4.m.f.c.i.d(context), this.appsSourceProvider != null ? this.appsSourceProvider : new u4.m.f.c.l(context.getPackageName()));
            } catch (NoClassDefFoundError err) {
                throw new IllegalArgumentException(String.format(
                        "implementation(\"com.yandex.android.suggest:%s:$suggestSdkVersion\") must be defined in application build.gradle script",
                        "apps-suggest"), err);
            }
        }
        // With both sources present, a fresh composition gets result in list a and appsSource in
        // list b; each list is cleared or created first, so each holds exactly one source.
        if (result != null && appsSource != null) {
            defaultFlatunionComposition = new u4.m.f.d.d();
            u4.m.f.d.f[] onlineSources = new u4.m.f.d.f[]{result};
            List list = defaultFlatunionComposition.a;
            if (list != null) {
                list.clear();
            }
            if (defaultFlatunionComposition.a == null) {
                defaultFlatunionComposition.a = new ArrayList();
            }
            Collections.addAll(defaultFlatunionComposition.a, onlineSources);
            u4.m.f.d.f[] localSources = new u4.m.f.d.f[]{appsSource};
            list = defaultFlatunionComposition.b;
            if (list != null) {
                list.clear();
            }
            if (defaultFlatunionComposition.b == null) {
                defaultFlatunionComposition.b = new ArrayList();
            }
            Collections.addAll(defaultFlatunionComposition.b, localSources);
            defaultFlatunionComposition.d = this.requestTimeoutMs;
            defaultFlatunionComposition.c = this.requestDefaultTimeoutMs;
            result = defaultFlatunionComposition;
        } else if (result == null) {
            // If only the apps source exists it is returned; if there is no source at all, the
            // empty builder keeps the return value non-null.
            result = appsSource != null ? appsSource : new SuggestsSourceBuildersComposer.EmptySuggestsSourceBuilder();
        }
        // A set headSource wraps the final result, and that includes the empty builder.
        return this.headSource == null ? result : new u4.m.f.d.l(this.headSource, result);
    }

    /**
     * Each call to a returns the one shared EMPTY_SOURCE. That source answers every query with a
     * new response built from a container made with "empty", ignores its other callbacks, and
     * reports its type as "empty".
     */
    public static class EmptySuggestsSourceBuilder implements u4.m.f.d.f {

        public static final u4.m.f.d.e EMPTY_SOURCE = new SuggestsSourceBuildersComposer.EmptySuggestsSourceBuilder.EmptySuggestsSource();

        @Override
        public u4.m.f.d.e a(SuggestProvider suggestProvider, String localeProvider, u4.m.f.h.f traffic,
                u4.m.f.i.d statsParamsBuilder, u4.m.f.e.a optHandShakeParamsProvider) {
            return EMPTY_SOURCE;
        }

        public static class EmptySuggestsSource implements u4.m.f.d.e {
            @Override
            public u4.m.f.d.i a(String query, int scenario) {
                return new u4.m.f.d.i(SuggestsContainer.a("empty"));
            }

            @Override
            public void a() {
            }

            @Override
            public void a(SuggestResponse$IntentSuggest intentSuggest) {
            }

            @Override
            public void b(SuggestResponse$IntentSuggest intentSuggest) {
            }

            @Override
            public String getType() {
                return "empty";
            }
        }
    }
}
