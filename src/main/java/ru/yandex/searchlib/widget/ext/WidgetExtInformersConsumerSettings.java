/*
 * Decides whether an informer is enabled app-wide from the per-widget settings of every placed
 * WidgetExt widget. isInformerEnabled reads the current widget ids on each call: with none, EMPTY
 * answers false; otherwise it builds one WidgetInformersSettings per id, wraps them in a
 * CombinedInformersSettings and caches that until the id array changes. How the per-widget answers
 * combine is decided by CombinedInformersSettings.
 */
package ru.yandex.searchlib.widget.ext;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Arrays;

import ru.yandex.searchlib.TrendConfig;
import ru.yandex.searchlib.informers.CombinedInformersSettings;
import ru.yandex.searchlib.informers.InformersSettings;
import ru.yandex.searchlib.util.ArrayUtils;

class WidgetExtInformersConsumerSettings implements InformersSettings {

    public static final InformersSettings EMPTY;

    static {
        EMPTY = new EmptySettings();
    }

    public final Context context;
    public final WidgetExtInfoProvider infoProvider;
    public final TrendConfig trendConfig;
    /**
     * The ids the cache was built from; Arrays.equals compares them in order, so the same ids
     * returned in a different order also rebuild the cache.
     */
    public int[] widgetIds = null;
    public CombinedInformersSettings cachedSettings = null;

    public WidgetExtInformersConsumerSettings(Application application, WidgetExtInfoProvider infoProvider, TrendConfig config) {
        context = application.getApplicationContext();
        this.infoProvider = infoProvider;
        trendConfig = config;
    }

    @Override
    public final boolean isEnabledByDefault() {
        return false;
    }

    @Override
    public final boolean isInformerEnabled(@NonNull final String informerId) {
        InformersSettings settings;
        // Fetched on every call, so added or removed widgets are picked up without a restart.
        final int[] ids = WidgetUtils.getWidgetIds(context, WidgetExt.class);
        if (ArrayUtils.isEmpty(ids)) {
            settings = EMPTY;
        } else if (cachedSettings == null || !Arrays.equals(widgetIds, ids)) {
            final ArrayList innerSettings = new ArrayList<>(ids.length);
            for (int id : ids) {
                innerSettings.add(new WidgetInformersSettings(context, id, trendConfig));
            }
            // Stored as a copy, so the array returned by getWidgetIds cannot change the cache key
            // afterwards.
            widgetIds = Arrays.copyOf(ids, ids.length);
            settings = cachedSettings = new CombinedInformersSettings(innerSettings);
        } else {
            settings = cachedSettings;
        }
        return settings.isInformerEnabled(informerId);
    }

    /**
     * Used when no widget is placed; reports every informer as disabled.
     */
    public static class EmptySettings implements InformersSettings {
        @Override
        public final boolean isEnabledByDefault() {
            return false;
        }

        @Override
        public final boolean isInformerEnabled(final String informerId) {
            return false;
        }
    }
}
