/*
 * Shows the first trending query on the notification bar in place of the default text view, but
 * only when that query is non-empty. The static hide brings back the default text and hides the
 * query view.
 */
package ru.yandex.searchlib.notification;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import ru.yandex.searchlib.b.R;

class TrendViewRenderer implements InformerViewRenderer {
    @NonNull
    private TrendResponse mTrendResponse;

    public TrendViewRenderer(@NonNull final TrendResponse trendResponse) {
        mTrendResponse = trendResponse;
    }

    @Override
    public boolean canBeShown() {
        return !TextUtils.isEmpty(mTrendResponse.getFirstQuery());
    }

    @Override
    public void show(@NonNull final Context context, @NonNull final RemoteViews remoteViews,
                     final int countAdditional) {
        final String trendQuery = mTrendResponse.getFirstQuery();

        if (!TextUtils.isEmpty(trendQuery)) {
            remoteViews.setViewVisibility(R.id.yandex_text, View.GONE);
            // The query is trimmed for display only; canBeShown checks the untrimmed text.
            remoteViews.setTextViewText(R.id.yandex_bar_trend_query, trendQuery.trim());
            remoteViews.setViewVisibility(R.id.yandex_bar_trend_query, View.VISIBLE);
        }
    }

    static void hide(@NonNull final RemoteViews remoteViews) {
        remoteViews.setViewVisibility(R.id.yandex_text, View.VISIBLE);
        remoteViews.setViewVisibility(R.id.yandex_bar_trend_query, View.GONE);
    }
}
