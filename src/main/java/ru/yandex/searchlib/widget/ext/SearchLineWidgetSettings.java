package ru.yandex.searchlib.widget.ext;

import android.content.Context;

import java.util.Collections;
import java.util.List;

/**
 * For a widget without configurable items: updates always on, widget trends off, and no items in
 * any group.
 */
public class SearchLineWidgetSettings implements WidgetSettings {

    @Override
    public final boolean isUpdateEnabled(final Context context) {
        return true;
    }

    @Override
    public final boolean isEnabled(final Context context) {
        return false;
    }

    @Override
    public final int getCount(final Context context) {
        return 0;
    }

    @Override
    public final List getItems(final Context c, final int groupNum) {
        return Collections.emptyList();
    }

}
