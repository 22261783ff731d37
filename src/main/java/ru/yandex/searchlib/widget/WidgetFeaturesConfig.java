package ru.yandex.searchlib.widget;

/** Which optional parts the widgets show. EMPTY, for an application without widgets, shows none. */
public interface WidgetFeaturesConfig {

    WidgetFeaturesConfig EMPTY = new WidgetFeaturesConfig() {
        @Override
        public boolean isRegionEnabled() {
            return false;
        }

        @Override
        public boolean isUpdateTimeEnabled() {
            return false;
        }
    };

    boolean isRegionEnabled();

    boolean isUpdateTimeEnabled();
}
