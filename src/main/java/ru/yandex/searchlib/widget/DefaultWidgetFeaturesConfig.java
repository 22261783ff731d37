package ru.yandex.searchlib.widget;

/** The widgets' features when the application has widgets: region and update time shown. */
public class DefaultWidgetFeaturesConfig implements WidgetFeaturesConfig {

    @Override
    public boolean isRegionEnabled() {
        return true;
    }

    @Override
    public boolean isUpdateTimeEnabled() {
        return true;
    }
}
