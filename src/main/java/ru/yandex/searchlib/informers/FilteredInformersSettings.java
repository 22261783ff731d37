/*
 * Combines the user's informer settings with the app's informer config. The bar switch passes
 * straight through, while an informer counts as on only when the app enables informers as a whole,
 * the app enables that one, and the user has it on.
 */
package ru.yandex.searchlib.informers;

/** The user's informer settings, limited to the informers that the application allows. */
public class FilteredInformersSettings implements InformersSettings {

    public final InformersSettings settings;
    public final InformersConfig config;

    public FilteredInformersSettings(InformersSettings settings, InformersConfig config) {
        this.settings = settings;
        this.config = config;
    }

    @Override
    public boolean isBarEnabled() {
        return settings.isBarEnabled();
    }

    @Override
    public boolean isInformerEnabled(String informerId) {
        // The checks short-circuit from left to right, so the user's settings are not asked when
        // the app turns informers off as a whole.
        return config.isInformersEnabled() && config.isInformerEnabled(informerId)
                && settings.isInformerEnabled(informerId);
    }
}
