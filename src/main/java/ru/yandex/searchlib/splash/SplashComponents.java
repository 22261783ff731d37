/*
 * Bundles the optional bar and widget splash components with the preferences they share, and
 * applies preference operations to whichever components are present. updateEditor asks each
 * present component whether it should show. prepareEditor has each present component save its
 * state into the same editor, bar first, then widget. Equality, hash and text form depend only on
 * which of the two components exist.
 */
package ru.yandex.searchlib.splash;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.yandex.searchlib.notification.NotificationPreferences;
import ru.yandex.searchlib.preferences.LocalPreferencesHelper;

@SuppressWarnings("WeakerAccess")
public class SplashComponents {

    public final Context appContext;
    public final NotificationPreferences notificationPreferences;
    public final LocalPreferencesHelper preferencesHelper;
    @Nullable
    public final BarSplashComponent barComponent;
    @Nullable
    public final WidgetSplashComponent widgetComponent;

    public SplashComponents(@NonNull final Context context,
                            @NonNull final NotificationPreferences notificationPreferences,
                            @NonNull final LocalPreferencesHelper preferencesHelper,
                            boolean bar,
                            boolean widget) {
        this.appContext = context.getApplicationContext();
        this.notificationPreferences = notificationPreferences;
        this.preferencesHelper = preferencesHelper;
        // The components get the caller's context, while appContext holds the application context.
        this.barComponent = bar ? new BarSplashComponent(context, notificationPreferences) : null;
        this.widgetComponent = widget ? new WidgetSplashComponent(context, notificationPreferences) : null;
    }

    public final boolean updateEditor(final NotificationPreferences.Editor editor, final boolean deviceSupported) {
        boolean result = false;

        BaseSplashComponent component = barComponent;
        // The |= operator does not short-circuit, so the widget's shouldShow still runs when the
        // bar already returned true; only a missing component is skipped.
        result |= component != null && component.shouldShow(editor, deviceSupported);
        component = widgetComponent;
        result |= component != null && component.shouldShow(editor, deviceSupported);
        return result;
    }

    public final boolean hasBar() {
        return barComponent != null;
    }

    public final boolean hasWidget() {
        return widgetComponent != null;
    }

    public final void prepareEditor(final NotificationPreferences.Editor editor) {
        BaseSplashComponent component = barComponent;
        if (component != null) {
            component.saveState(editor);
        }
        component = widgetComponent;
        if (component != null) {
            component.saveState(editor);
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof SplashComponents) {
            SplashComponents component = (SplashComponents) other;
            // Two instances with the same mix of components are equal even if their contexts or
            // preferences differ.
            return component.hasBar() == hasBar() && component.hasWidget() == hasWidget();
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Gives 0 for neither component, 1 for widget only, 31 for bar only and 32 for both, which
        // matches equals.
        int result = hasBar() ? 1 : 0;
        result = 31 * result + (hasWidget() ? 1 : 0);
        return result;
    }

    @NonNull
    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("SplashComponents{");
        // With both components the result is SplashComponents{BarWidget}, and with neither it is
        // SplashComponents{}.
        builder.append(hasBar() ? "Bar" : "");
        builder.append(hasWidget() ? "Widget" : "");
        builder.append('}');
        return builder.toString();
    }

    /**
     * Holds the same three shared values as the outer class, with the context reduced to the
     * application context.
     */
    @SuppressWarnings("unused")
    public static class Builder {

        public final Context appContext;
        public final NotificationPreferences notificationPreferences;
        public final LocalPreferencesHelper preferencesHelper;

        public Builder(@NonNull Context context,
                       @NonNull NotificationPreferences preferences,
                       @NonNull LocalPreferencesHelper helper) {
            this.appContext = context.getApplicationContext();
            this.notificationPreferences = preferences;
            this.preferencesHelper = helper;
        }
    }
}
