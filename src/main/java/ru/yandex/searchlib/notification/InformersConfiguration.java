package ru.yandex.searchlib.notification;

import ru.yandex.searchlib.informers.InformersSettings;

/**
 * The older bar's informer switches, one per informer; as informers settings each id
 * ("weather", "traffic", "currency") reads its switch.
 */
public interface InformersConfiguration extends InformersSettings {
    boolean isWeatherInformerEnabled();

    boolean isTrafficInformerEnabled();

    boolean isRatesInformerEnabled();

    @Override
    default boolean isInformerEnabled(String informerId) {
        switch (informerId) {
            case "weather":
                return isWeatherInformerEnabled();
            case "traffic":
                return isTrafficInformerEnabled();
            case "currency":
                return isRatesInformerEnabled();
            default:
                return false;
        }
    }
}
