/*
 * Base class for trend renderers. It holds nullable trend data and sorts it into numbered display
 * states that subclasses check before drawing.
 */
package ru.yandex.searchlib.informers.trend;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import ru.yandex.searchlib.informers.InformerViewRenderer;

public abstract class TrendViewRenderer implements InformerViewRenderer {
    @Nullable
    public final TrendData data;

    public TrendViewRenderer(@Nullable final TrendData data) {
        this.data = data;
    }

    // 0: text to show, 1: no data, 2: ttl expired, 3: empty text, 4: text present
    public final int getDisplayState() {
        // With ttl fixed at 0, every comparison with TTL_SECONDS (43200) is true, so states 2 and
        // 4 are never returned. The result is 0 for data with non-empty text, 1 for null data, and
        // 3 otherwise.
        final long ttl = 0;
        if (data != null && ttl < TrendUtils.TTL_SECONDS && !TextUtils.isEmpty(data.getText())) {
            return TrendUtils.STATE_NONE;
        } else if (data == null) {
            return 1;
        } else if (ttl < TrendUtils.TTL_SECONDS) {
            return TextUtils.isEmpty(data.getText())
                   ? 3
                   : 4;
        } else {
            return 2;
        }
    }

}
