/*
 * Builds the intent LaunchActivity gets for a search-UI link. The uri is fixed at construction,
 * usually by createSearch with an initiator and a query. Callers set the public fields entryPoint,
 * widgetType, params and utmParams before createIntent, which turns each non-null field into
 * extras; fields left null add nothing.
 */
package ru.yandex.searchlib.deeplinking;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

import ru.yandex.common.clid.AppEntryPoint;
import ru.yandex.searchlib.LaunchActivity;

/**
 * A link to the search UI's deep link handler (searchlib://searchui/PATH), opened by LaunchActivity with the
 * extras that SearchUiDeepLinkHandler reads: the entry point, the widget type, the search's additional
 * parameters and the UTM parameters.
 */
public class SearchUiDeepLinkBuilder extends BaseDeepLinkBuilder {
    public final Uri.Builder uriBuilder;
    public AppEntryPoint entryPoint;
    public String widgetType;
    public Map<String, String> params;
    public Map<String, String> utmParams;

    public SearchUiDeepLinkBuilder(Uri.Builder uriBuilder) {
        this.uriBuilder = uriBuilder;
    }

    public static Uri.Builder baseUriBuilder() {
        return new Uri.Builder().scheme("searchlib").authority("searchui");
    }

    public static Uri.Builder newUriBuilder() {
        return baseUriBuilder();
    }

    /** A search of the query: searchlib://searchui/search?initiator=...&query=... */
    public static SearchUiDeepLinkBuilder createSearch(String initiator, String query) {
        // initiator is appended before query, so the uri reads search?initiator=...&query=...
        return new SearchUiDeepLinkBuilder(baseUriBuilder().path("search")
                .appendQueryParameter("initiator", initiator)
                .appendQueryParameter("query", query));
    }

    public static SearchUiDeepLinkBuilder withQuery(String initiator, String query) {
        return createSearch(initiator, query);
    }

    @Override
    public Intent createIntent(Context context) {
        // The uri is built again from the same uriBuilder on every call, so changes made to the
        // builder in between show up in later intents.
        Intent intent = new Intent(context, LaunchActivity.class).setData(uriBuilder.build());
        if (entryPoint != null) {
            // The entry point is split into two extras, its source and its campaign.
            intent.putExtra("entry_point_type", entryPoint.source);
            intent.putExtra("entry_point_id", entryPoint.campaign);
        }
        if (widgetType != null) {
            intent.putExtra("searchlib_widget_type", widgetType);
        }
        if (params != null) {
            // The map is copied before it is wrapped, so later changes to params do not reach the
            // intent's extra.
            intent.putExtra("additional_search_params", new ParcelableParams(new HashMap<>(params)));
        }
        if (utmParams != null) {
            // Each UTM entry becomes a top-level extra under its own key, and it is written last,
            // so it replaces any extra above with the same name.
            for (Map.Entry<String, String> entry : utmParams.entrySet()) {
                intent.putExtra(entry.getKey(), entry.getValue());
            }
        }
        return intent;
    }

    public final Intent buildIntent(Context context) {
        return createIntent(context);
    }
}
