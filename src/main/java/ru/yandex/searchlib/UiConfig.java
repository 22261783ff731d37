package ru.yandex.searchlib;

import android.content.Context;
import android.content.Intent;

/**
 * Implementations decide whether the bar and widget are supported and build the settings intents.
 * StandaloneUiConfig supports both.
 */
public interface UiConfig {
    /**
     * can be overridden for special behavior
     * @return false if searchlib bar is not supported
     */
    boolean isBarSupported();

    /**
     * can be overridden for special behavior
     * @param context from it settings activity can be started
     * @return return settings intent
     */
    Intent createSettingsIntent(Context context);

    /**
     * can be overridden for special behavior
     * @return false if widget is not supported
     */
    boolean isWidgetSupported();

    /**
     * can be overridden for special behavior
     * @param activity from it settings activity can be started
     * @return return settings intent
     */
    Intent createLaunchSettingsIntent(LaunchActivity activity);

    /** The older generation's bar: whether its settings button opens the settings (on unless a config says otherwise). */
    default boolean isSettingsEnabled() {
        return true;
    }

    /** The older generation's splash: whether it shows its prefs button; as {@link #isSettingsEnabled}. */
    default boolean isPrefsEnabled() {
        return isSettingsEnabled();
    }

    /** The oldest splash's (SplashActivity's) name of {@link #isPrefsEnabled}. */
    default boolean isSplashPreferencesEnabled() {
        return isPrefsEnabled();
    }

    /** The oldest splash's name of {@link #isSettingsEnabled}: its bar preview's layout with the settings button. */
    default boolean isBarSettingsEnabled() {
        return isSettingsEnabled();
    }

    /** The oldest splash's name of {@link #createSettingsIntent}. */
    default Intent getSettingsIntent(Context context) {
        return createSettingsIntent(context);
    }

    /** The intent the oldest splash's prefs button opens: the settings, as {@link #createSettingsIntent}. */
    default Intent getSplashPreferencesIntent(Context context) {
        return createSettingsIntent(context);
    }
}
