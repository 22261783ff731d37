package ru.yandex.searchlib.notification;

import android.content.Context;
import android.content.Intent;

import ru.yandex.searchlib.LaunchActivity;
import ru.yandex.searchlib.UiConfig;

/** Makes the bar's notification; NoPrefsUiConfig draws its collapsed view, which has no settings. */
public class BarNotificationCreator {

    /** The bar without its settings button: no settings screen is offered from it. */
    public static class NoPrefsUiConfig implements UiConfig {
        @Override
        public boolean isBarSupported() {
            return true;
        }

        @Override
        public Intent createSettingsIntent(Context context) {
            return null;
        }

        @Override
        public boolean isWidgetSupported() {
            return false;
        }

        @Override
        public Intent createLaunchSettingsIntent(LaunchActivity activity) {
            return null;
        }
    }
}
