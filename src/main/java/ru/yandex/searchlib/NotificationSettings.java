package ru.yandex.searchlib;

import ru.yandex.searchlib.informers.InformersSettings;

/**
 * The older generation's bar settings (notification/NotificationPreferencesWrapper): each informer
 * on or off by its own getter; an informer id of the built library reads the matching one.
 */
public interface NotificationSettings extends InformersSettings {
    boolean isWeatherInformerEnabled();

    boolean isTrafficInformerEnabled();

    boolean isRatesInformerEnabled();

    boolean isTrendEnabled();

    void setTrendEnabled(boolean enable);

    boolean showDescriptions();

    @Override
    default boolean isInformerEnabled(String informerId) {
        switch (informerId) {
            case "weather":
                return isWeatherInformerEnabled();
            case "traffic":
                return isTrafficInformerEnabled();
            case "currency":
                return isRatesInformerEnabled();
            case "trend":
                return isTrendEnabled();
            default:
                return isEnabledByDefault();
        }
    }
}
