/*
 * Shows the first trend of a TrendResponse as the older bar's query text. reset hides the query
 * view, and hasData requires a non-null, non-empty trend list.
 */
package ru.yandex.searchlib.informers;

import android.content.Context;
import android.view.View;
import android.widget.RemoteViews;

import ru.yandex.searchlib.bar.R;
import ru.yandex.searchlib.informers.trend.TrendResponse;

/** The older bar's trend: the response's first trend as the query text. */
public final class TrendInformerRenderer implements InformerRenderer {
    private final TrendResponse response;

    public TrendInformerRenderer(TrendResponse response) {
        this.response = response;
    }

    public static void reset(RemoteViews views) {
        views.setViewVisibility(R.id.yandex_bar_trend_query, View.GONE);
    }

    @Override
    public boolean hasData() {
        return response.trends != null && !response.trends.isEmpty();
    }

    @Override
    public void render(Context context, RemoteViews views, boolean showDescription) {
        views.setViewVisibility(R.id.yandex_bar_trend_query, View.VISIBLE);
        // Reads element 0 unchecked, so render must follow a true hasData; an empty list throws
        // IndexOutOfBoundsException.
        views.setTextViewText(R.id.yandex_bar_trend_query, response.trends.get(0));
    }
}
