/*
 * Informer settings used when the bar may show informers. The bar flag comes from the filtered
 * settings. Each informer id is allowed only if it is a known main informer or the trend informer
 * and its own switch is on.
 */
package ru.yandex.searchlib.informers;

import androidx.annotation.NonNull;

import java.util.HashSet;

import ru.yandex.searchlib.TrendSettings;
import ru.yandex.searchlib.informers.main.MainInformers;

public class BarWithInformersSettings implements InformersSettings {
    @NonNull
    public static final HashSet<String> knownInformerIds;

    static {
        // Sized for the main informer ids plus the trend id added below.
        knownInformerIds = new HashSet<>(MainInformers.IDS.size() + 2);
        knownInformerIds.addAll(MainInformers.IDS);
        knownInformerIds.add("trend");
    }

    @NonNull
    public final FilteredInformersSettings informersSettings;
    @NonNull
    public final TrendSettings trendSettings;

    public BarWithInformersSettings(@NonNull final FilteredInformersSettings informersSettings,
                                    @NonNull final TrendSettings trendSettings) {
        this.informersSettings = informersSettings;
        this.trendSettings = trendSettings;
    }

    @Override
    public final boolean isBarEnabled() {
        return informersSettings.isBarEnabled();
    }

    @Override
    public final boolean isInformerEnabled(@NonNull final String informerId) {
        // Unknown ids are rejected before any settings lookup; "trend" is checked through
        // TrendSettings and every other known id through the filtered settings.
        return knownInformerIds.contains(informerId) &&
                ("trend".equals(informerId)
                        ? trendSettings.isTrendEnabled()
                        : informersSettings.isInformerEnabled(informerId));
    }
}
