/*
 * RegionProvider for the widget configuration screen. getRegion reads the saved region from
 * preferences on every call, and refresh delegates to the library's shared region provider. The
 * constructor requests an informers update and wraps whatever data the updater returns in an
 * InformersDataRegionProvider. WidgetPreviewRegionProvider uses that provider as a fallback.
 */
package ru.yandex.searchlib.widget.ext.preferences;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;

import ru.yandex.searchlib.SearchLibInternalCommon;
import ru.yandex.searchlib.informers.InformersUpdater;
import ru.yandex.searchlib.region.Region;
import ru.yandex.searchlib.region.RegionProvider;
import ru.yandex.searchlib.widget.ext.InformersDataRegionProvider;

public class RegionPreferencesProvider implements RegionProvider {

    @NonNull
    public final Context appContext;
    @NonNull
    public final InformersDataRegionProvider informersRegionProvider;

    public RegionPreferencesProvider(@NonNull BaseConfigurationActivity activity) {
        // Only the application context is kept, so the provider doesn't hold the activity.
        appContext = activity.getApplicationContext();
        InformersUpdater informersUpdater =
                SearchLibInternalCommon.getInformersUpdater();
        informersUpdater.update(appContext);
        // The Map is whatever the updater holds after update is requested. It is captured once
        // here and not refreshed later.
        Map informersData = informersUpdater.get();
        informersRegionProvider = new InformersDataRegionProvider(informersData);
    }

    @Override
    public final void refresh() {
        SearchLibInternalCommon.getRegionProvider().refresh();
    }

    @Nullable
    @Override
    public final Region getRegion() {
        return RegionPreferences.loadRegion(appContext);
    }

}
