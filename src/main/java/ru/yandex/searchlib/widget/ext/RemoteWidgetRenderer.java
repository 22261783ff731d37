/*
 * Every call rebuilds the row from scratch, taking a fresh element map and the enabled ids from
 * the settings. An enabled id that has no element is skipped without error. createViewsForAction
 * ignores its action and extras and returns the same full rebuild.
 */
package ru.yandex.searchlib.widget.ext;

import android.content.Context;
import android.os.Bundle;
import android.widget.RemoteViews;

import java.util.List;
import java.util.Map;

import ru.yandex.searchlib.widget.ext.elements.WidgetElement;

/**
 * The older widget's renderer: one row of the enabled elements, in their order, each made and
 * filled for the widget id; the row's background alpha follows the settings' transparency (0-100).
 */
public class RemoteWidgetRenderer implements WidgetRenderer {
    private final WidgetSettings settings;
    private final WidgetElementProvider elementProvider;

    public RemoteWidgetRenderer(WidgetSettings settings, WidgetElementProvider elementProvider) {
        this.settings = settings;
        this.elementProvider = elementProvider;
    }

    @Override
    public RemoteViews createViews(Context context, int widgetId) {
        RemoteViews row = new RemoteViews(context.getPackageName(), R.layout.searchlib_widget_row);
        Map<String, WidgetElement> elements = elementProvider.getElements();
        List<String> enabled = settings.getEnabledElements(context);
        for (String id : enabled) {
            WidgetElement element = elements.get(id);
            // An id can be enabled in the settings yet be missing from the provider's map; such
            // ids are simply left out of the row.
            if (element != null) {
                RemoteViews views = element.createRemoteViews(context);
                element.fillViews(widgetId, context, views);
                row.addView(R.id.widget_row, views);
            }
        }
        // Multiplying before dividing keeps integer precision; transparency 30 gives 255*70/100 =
        // 178, 0 gives 255 (opaque) and 100 gives 0 (fully clear). The settings are expected to
        // stay within 0-100.
        int alpha = 255 * (100 - settings.getTransparency(context)) / 100;
        // The alpha goes into the top byte with red, green and blue at zero, so the background is
        // black at that alpha; for example, 178 gives 0xB2000000.
        row.setInt(R.id.widget_row, "setBackgroundColor", alpha << 24);
        return row;
    }

    @Override
    public RemoteViews createViewsForAction(Context context, int widgetId, String action, Bundle extras) {
        return createViews(context, widgetId);
    }
}
