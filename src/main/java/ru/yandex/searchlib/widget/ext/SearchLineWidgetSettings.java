package ru.yandex.searchlib.widget.ext;

import android.content.Context;

import java.util.Collections;
import java.util.List;

/**
 * For a widget without configurable items: search line on, widget trends off, transparency 0, and
 * no elements in any line.
 */
public class SearchLineWidgetSettings implements WidgetSettings {

    @Override
    public final boolean isSearchLineEnabled(final Context context) {
        return true;
    }

    @Override
    public final boolean isTrendEnabled(final Context context) {
        return false;
    }

    @Override
    public final int getTransparency(final Context context) {
        return 0;
    }

    @Override
    public final List getLineElementIds(final Context c, final int groupNum) {
        return Collections.emptyList();
    }

}
