/*
 * Informers data for the widget preview. It supplies a fixed sample trend text and a region taken
 * first from saved preferences, then from the informers snapshot held by
 * RegionPreferencesProvider, and finally from the inherited region field.
 */
package ru.yandex.searchlib.widget.ext.preferences;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collection;

import ru.yandex.searchlib.informers.SplashInformersData;
import ru.yandex.searchlib.informers.trend.TrendData;
import ru.yandex.searchlib.region.Region;
import ru.yandex.searchlib.region.RegionImpl;
import ru.yandex.searchlib.region.RegionProvider;
import ru.yandex.searchlib.widget.ext.R;

public class WidgetPreviewInformersData extends SplashInformersData {

    @NonNull
    public final RegionProvider regionProvider;

    public WidgetPreviewInformersData(@NonNull BaseConfigurationActivity context,
                                      @Nullable Collection<String> tabs) {
        super(context, tabs);
        // The preferences provider is assigned right after construction, because
        // WidgetPreviewRegionProvider has no constructor that sets it.
        WidgetPreviewRegionProvider regionProvider = new WidgetPreviewRegionProvider();
        regionProvider.preferencesProvider = new RegionPreferencesProvider(context);
        this.regionProvider = regionProvider;
    }

    @NonNull
    @Override
    public final TrendData getTrendData() {
        // A new sample object is returned on each call. Its text comes from a string resource.
        return new SampleTrendData(context);
    }

    @NonNull
    @Override
    public final Region getRegion() {
        Region region = ((WidgetPreviewRegionProvider) regionProvider).getRegion();
        // The inherited region field is used only when neither preferences nor informers data give
        // a region.
        return region == null ? this.region : region;
    }

    /**
     * preferencesProvider is a plain public field and must be set before refresh or getRegion, or
     * they throw NullPointerException.
     */
    public static class WidgetPreviewRegionProvider implements RegionProvider {

        @NonNull
        public RegionPreferencesProvider preferencesProvider;

        @Override
        public final void refresh() {
            preferencesProvider.refresh();
        }

        @Nullable
        @Override
        public final Region getRegion() {
            RegionPreferencesProvider preferencesProvider = this.preferencesProvider;
            RegionImpl savedRegion = RegionPreferences.loadRegion(preferencesProvider.appContext);
            if (savedRegion != null) {
                return savedRegion;
            }
            // fall back to the region known from informers data
            return preferencesProvider.informersRegionProvider.getRegion();
        }
    }

    /**
     * Sample trend whose text is a fixed string resource and whose TTL is the largest possible
     * long.
     */
    public static class SampleTrendData implements TrendData {

        @NonNull
        public final Context context;

        public SampleTrendData(@NonNull Context context) {
            this.context = context;
        }

        @NonNull
        @Override
        public final String getText() {
            return context.getString(R.string.searchlib_favorites_empty_list_trend_sample);
        }

        @Override
        public final long getTtl() {
            return Long.MAX_VALUE;
        }

    }
}
