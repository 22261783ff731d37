/*
 * UI config that declares both the bar and the widget supported and points both settings intents
 * at StandaloneBarSettingsActivity.
 */
package ru.yandex.searchlib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import ru.yandex.searchlib.settings.StandaloneBarSettingsActivity;

public class StandaloneUiConfig implements UiConfig {
    @Override
    public final boolean isBarSupported() {
        return true;
    }

    @Override
    public final Intent createSettingsIntent(Context context) {
        // The context must be an Activity; an application or service context throws
        // ClassCastException here.
        Activity activity = (Activity) context;
        return new Intent(activity, StandaloneBarSettingsActivity.class);
    }

    @Override
    public final boolean isWidgetSupported() {
        return true;
    }

    @Override
    public final Intent createLaunchSettingsIntent(LaunchActivity activity) {
        final Intent intent = new Intent(activity, StandaloneBarSettingsActivity.class);
        return intent;
    }
}
