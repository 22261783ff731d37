/*
 * UI configuration with the bar supported and the widget not. Both settings-intent factories
 * return null, so callers must handle a null intent.
 */
package ru.yandex.searchlib;

import android.content.Context;
import android.content.Intent;

class DefaultUiConfig implements UiConfig {

    public DefaultUiConfig() {
    }

    @Override
    public boolean isBarSupported() {
        return true;
    }

    @Override
    public boolean isWidgetSupported() {
        return false;
    }

    @Override
    public Intent createLaunchSettingsIntent(LaunchActivity launchActivity) {
        return null;
    }

    @Override
    public Intent createSettingsIntent(Context context) {
        return null;
    }
}
