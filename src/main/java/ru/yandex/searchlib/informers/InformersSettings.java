package ru.yandex.searchlib.informers;

/** Which informers a consumer (the bar, a widget) shows. */
public interface InformersSettings {
    boolean isInformerEnabled(String informerId);

    /** Whether an informer not yet set is on. */
    default boolean isEnabledByDefault() {
        return false;
    }

    /** Whether these settings let informers show at all. */
    default boolean isEnabled() {
        return true;
    }

    /** Whether the bar that shows the informers is on. */
    default boolean isBarEnabled() {
        return true;
    }

    /** Whether a lone informer of the bar is drawn in its wide form; off unless the settings say so. */
    default boolean isSingleInformerExpanded() {
        return false;
    }
}
