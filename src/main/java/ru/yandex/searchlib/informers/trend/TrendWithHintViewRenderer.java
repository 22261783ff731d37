/*
 * Renders a trend informer into RemoteViews. It shows the trimmed trend text when the base class
 * reports state 0 and the no-data string otherwise, and it always asks for the hint to be shown.
 */
package ru.yandex.searchlib.informers.trend;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.yandex.searchlib.R;

public class TrendWithHintViewRenderer extends TrendViewRenderer {

    public TrendWithHintViewRenderer(@Nullable final TrendData data) {
        super(data);
    }

    @Override
    public final void render(@NonNull final Context context,
                             @NonNull final RemoteViews remoteViews,
                             final boolean changeLayoutSize) {
        // State 0 is returned only for non-null data with non-empty text, so the inner checks
        // always pass on this branch.
        if (getDisplayState() == TrendUtils.STATE_NONE) {
            if (data != null) {
                final String text = data.getText();
                if (!TextUtils.isEmpty(text)) {
                    // Trimming removes leading and trailing whitespace, so text made only of
                    // spaces shows as blank.
                    remoteViews.setTextViewText(R.id.searchlib_informers_trend_text, text.trim());
                    remoteViews.setViewVisibility(R.id.searchlib_informers_trend_text, View.VISIBLE);
                }
            }
        } else {
            // Every non-zero state, whether null data or empty text, shows the same no-data
            // string.
            remoteViews.setTextViewText(R.id.searchlib_informers_trend_text,
                    context.getString(R.string.searchlib_informer_no_data));
            remoteViews.setViewVisibility(R.id.searchlib_informers_trend_text, View.VISIBLE);
        }
    }

    @Override
    public final boolean shouldShowHint() {
        return true;
    }
}
