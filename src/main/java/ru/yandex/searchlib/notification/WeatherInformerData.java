package ru.yandex.searchlib.notification;

/** The weather informer as the notification bar's weather renderer reads it: the temperature, and its icon's address and description. */
public interface WeatherInformerData extends ru.yandex.searchlib.informers.main.WeatherInformerData {
    String getIcon();

    String getDescription();
}
