/*
 * Groups several WidgetElements under one id, one title and one layout. createRemoteViews nests
 * each child's views into a shared container, and fillViews lets each child fill the same
 * RemoteViews; both work in list order. Null entries are skipped in both passes, and an empty list
 * yields just the outer layout.
 */
package ru.yandex.searchlib.widget.ext.elements;

import android.content.Context;
import android.widget.RemoteViews;

import ru.yandex.searchlib.widget.ext.R;

import java.util.ArrayList;

public class CompositeWidgetElement implements WidgetElement {
    public final String id;
    public final String title;
    public final ArrayList<WidgetElement> elements;
    public final int layoutRes;

    public CompositeWidgetElement(String id, String title, ArrayList<WidgetElement> elements,
                                  int layoutRes) {
        this.id = id;
        this.title = title;
        // Keeps the caller's list itself, not a copy, so later changes to that list show in the
        // next build or fill.
        this.elements = elements;
        this.layoutRes = layoutRes;
    }

    @Override
    public final void fillViews(int widgetId, Context context, RemoteViews views) {
        for (WidgetElement element : elements) {
            if (element != null) {
                element.fillViews(widgetId, context, views);
            }
        }
    }

    @Override
    public final int getColor(Context context) {
        // Color, update interval and icon have no group-level value. All three throw, so callers
        // must not ask a composite for them.
        throw new UnsupportedOperationException();
    }

    @Override
    public final String getTitle(Context context) {
        return this.title;
    }

    @Override
    public final int getUpdateInterval() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final RemoteViews createRemoteViews(Context context) {
        RemoteViews res = new RemoteViews(context.getPackageName(), layoutRes);
        for (WidgetElement element : elements) {
            if (element != null) {
                res.addView(R.id.home_screen_composite_compob, element.createRemoteViews(context));
            }
        }
        return res;
    }

    @Override
    public final int getIcon() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final String getId() {
        return this.id;
    }
}
