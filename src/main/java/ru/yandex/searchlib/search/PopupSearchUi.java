/*
 * Starts a search in one of two ways. If the extras carry a non-empty query and do not turn off
 * proceed_to_search, it opens a deep link straight to results and requests suggestions for that
 * query. Otherwise it opens the popup search activity with the source bounds, widget type, entry
 * point and clid. getInstance returns the library's registered SearchUi and throws if that is not
 * a PopupSearchUi. clidManager must be set before launchSearch, which writes the entry point into
 * it.
 */
package ru.yandex.searchlib.search;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import ru.yandex.common.clid.AppEntryPoint;
import ru.yandex.common.clid.ClidManager;
import ru.yandex.searchlib.SearchLibInternalCommon;
import ru.yandex.searchlib.deeplinking.DefaultSearchUiLaunchStrategyBuilder;
import ru.yandex.searchlib.deeplinking.SearchUiDeepLinkBuilder;
import ru.yandex.searchlib.deeplinking.UtmParamsHelper;
import ru.yandex.searchlib.search.engine.SearchEngine;
import ru.yandex.searchlib.search.suggest.DefaultSuggestSdkProvider;
import ru.yandex.searchlib.speechengine.SpeechEngineProvider;

public class PopupSearchUi implements ConfigurableSearchUi {
    public final DefaultPopupSearchUiFeaturesConfig featuresConfig;
    public final DefaultSearchUiLaunchStrategyBuilder launchStrategyBuilder;
    /**
     * The constructor does not assign this, so it stays null until set, and launchSearch fails
     * without it.
     */
    public ClidManager clidManager;
    public SearchEngine searchEngine;
    public final DefaultSuggestSdkProvider suggestSdkProvider;
    public final SpeechEngineProvider speechEngineProvider;

    public PopupSearchUi(DefaultSuggestSdkProvider defaultSuggestSdkProvider, SpeechEngineProvider speechEngineProvider2) {
        DefaultSearchUiLaunchStrategyBuilder defaultSearchUiLaunchStrategyBuilder = new DefaultSearchUiLaunchStrategyBuilder();
        DefaultPopupSearchUiFeaturesConfig defaultPopupSearchUiFeaturesConfig = new DefaultPopupSearchUiFeaturesConfig();
        this.suggestSdkProvider = defaultSuggestSdkProvider;
        this.speechEngineProvider = speechEngineProvider2;
        this.launchStrategyBuilder = defaultSearchUiLaunchStrategyBuilder;
        this.featuresConfig = defaultPopupSearchUiFeaturesConfig;
    }

    public static PopupSearchUi getInstance() {
        SearchUi searchUi = SearchLibInternalCommon.getSearchUi();
        if (searchUi instanceof PopupSearchUi) {
            return (PopupSearchUi) searchUi;
        }
        throw new IllegalStateException("SearchLib has not been initialized with PopupSearchUi");
    }

    public final void launchSearch(Context context, AppEntryPoint appEntryPoint, String str, Bundle bundle) {
        this.clidManager.entryPoint = appEntryPoint;
        String str2 = "trend";
        if (bundle != null) {
            String query = bundle.getString("query");
            // proceed_to_search defaults to true, so a bundle with a query but no such key goes
            // straight to results; a null bundle or an empty query always ends in the popup.
            if (!TextUtils.isEmpty(query) && bundle.getBoolean("proceed_to_search", true)) {
                String initiator = getInitiator(bundle);
                SearchUiDeepLinkBuilder deepLinkBuilder = SearchUiDeepLinkBuilder.withQuery(initiator, query);
                Uri.Builder builder = deepLinkBuilder.uriBuilder;
                builder.appendQueryParameter("from", str2);
                // An empty or null clid is left out of the link.
                if (!TextUtils.isEmpty(str)) {
                    builder.appendQueryParameter("clid", str);
                }
                deepLinkBuilder.utmParams = UtmParamsHelper.fromBundle(bundle);
                context.startActivity(deepLinkBuilder.buildIntent(context));
                this.suggestSdkProvider.requestSuggest(query);
                return;
            }
        }
        Intent intent = new Intent(context, SearchPopupActivity.class);
        // When the initiator is bar, the source bounds are not passed even if the bundle has them.
        boolean equals = "bar".equals(getInitiator(bundle));
        if (bundle != null && bundle.containsKey("intent_source_bounds") && !equals) {
            intent.setSourceBounds((Rect) bundle.getParcelable("intent_source_bounds"));
        }
        intent.addFlags(335544320);
        intent.putExtra("key_animated_start", true);
        if (bundle != null && bundle.containsKey("searchlib_widget_type")) {
            intent.putExtra("searchlib_widget_type", bundle.getString("searchlib_widget_type"));
        }
        // appEntryPoint is dereferenced here, so it must be non-null on the popup path.
        intent.putExtra("entry_point_type", appEntryPoint.source);
        intent.putExtra("entry_point_id", appEntryPoint.campaign);
        if (str != null) {
            intent.putExtra("key_clid", str);
        }
        if (bundle != null) {
            // The bundle is copied last, so its keys, such as key_clid or entry_point_type,
            // overwrite the values put above.
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    /**
     * Returns the initiator extra, or unknown when the bundle is null or the value is null or
     * empty; for example, initiator bar returns bar.
     */
    public static String getInitiator(Bundle bundle) {
        if (bundle == null) {
            return "unknown";
        }
        String string = bundle.getString("initiator");
        if (!TextUtils.isEmpty(string)) {
            return string;
        }
        return "unknown";
    }
}
