/*
 * Decides, for one placed widget, whether an informer is needed, based on the elements stored for
 * that widget. Informers listed in elementsByInformer are enabled when the widget stores any of
 * their element ids; for example "currency" is on if either "RatesUSD" or "RatesEUR" is present.
 * "trend" is referred to FilteredWidgetTrendSettings only when the widget's max line index is
 * above 0. Every other informer id is checked as a stored element named "Side." plus the id.
 */
package ru.yandex.searchlib.widget.ext;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;

import androidx.collection.ArrayMap;

import ru.yandex.searchlib.TrendConfig;
import ru.yandex.searchlib.informers.InformersSettings;
import ru.yandex.searchlib.informers.main.MainInformers;

class WidgetInformersSettings implements InformersSettings {
    public final Context context;
    public final int widgetId;
    public final FilteredWidgetTrendSettings trendSettings;

    public WidgetInformersSettings(Context contex, int widgetId, TrendConfig config) {
        context = contex.getApplicationContext();
        this.widgetId = widgetId;
        trendSettings = new FilteredWidgetTrendSettings(this.context, new WidgetSettingsImpl(widgetId), config);
    }

    /**
     * Informer name to the element ids that display it; the capacity is sized to the number of
     * MainInformers.INFORMERS.
     */
    public static final ArrayMap elementsByInformer;

    static {
        elementsByInformer = new ArrayMap(MainInformers.INFORMERS.size());
        elementsByInformer.put("weather", Collections.singletonList("Weather"));
        elementsByInformer.put("traffic", Collections.singletonList("Traffic"));
        elementsByInformer.put("currency", Arrays.asList("RatesUSD", "RatesEUR"));
    }

    @Override
    public final boolean isEnabledByDefault() {
        return false;
    }

    @Override
    public final boolean isInformerEnabled(@NonNull String informerId) {
        final Collection elements = (Collection) elementsByInformer.getOrDefault(informerId, null);
        if (elements != null) {
            for (String element : (Collection<String>) elements) {
                if (WidgetPreferences.containsElement(this.context, element, widgetId)) {
                    return true;
                }
            }
            // A mapped informer with none of its elements is off, with no fallback to the "Side."
            // check below.
            return false;
        }

        // A "trend" request with max line index 0 or below falls through to the "Side.trend"
        // check.
        if ("trend".equals(informerId)
                && WidgetPreferences.getMaxLineIndex(context, widgetId) > 0) {
            return trendSettings.isTrendEnabled();
        }

        return WidgetPreferences.containsElement(this.context, "Side." + informerId, widgetId);
    }
}
