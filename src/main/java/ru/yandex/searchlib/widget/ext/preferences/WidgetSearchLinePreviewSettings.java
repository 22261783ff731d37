/*
 * Fixed preview settings for a widget that shows only the search line. The search line is on,
 * trend is off and transparency is zero. No items, line elements or changed preferences are
 * reported, whatever list the constructor receives.
 */
package ru.yandex.searchlib.widget.ext.preferences;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class WidgetSearchLinePreviewSettings extends WidgetPreviewSettings<Void> {
    public WidgetSearchLinePreviewSettings(final List<Void> items, final int appWidgetId) {
        super(items, appWidgetId);
    }

    @Override
    public final boolean isTrendEnabled(final Context context) {
        return false;
    }

    @Override
    public final boolean isSearchLineEnabled(final Context context) {
        return true;
    }

    @Override
    public final ChangedPrefs getChangedPrefs() {
        // ignore changed elements
        return new ChangedPrefs(new ArrayList<String>(), null);
    }

    @Override
    public final boolean isSameItem(final Object oldItem, final Object newItem) {
        // No item ever matches another, even when both arguments are the same object.
        return false;
    }

    @Override
    public final List<String> getLineElementIds(final Context context, final int line) {
        // ignore changed elements
        return Collections.emptyList();
    }

    @Override
    public final int getTransparency(final Context context) {
        return 0;
    }

    @Override
    public final List<Void> getCurrentItems() {
        // ignore changed elements
        return Collections.emptyList();
    }
}
