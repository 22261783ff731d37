/*
 * Widget variant of the splash component; it only forwards its context and preferences to the base
 * class and reports component id 2.
 */
package ru.yandex.searchlib.splash;

import android.content.Context;

import androidx.annotation.NonNull;

import ru.yandex.searchlib.notification.NotificationPreferences;

final class WidgetSplashComponent extends BaseSplashComponent {

    public WidgetSplashComponent(@NonNull final Context context,
                                 @NonNull final NotificationPreferences notificationPreferences) {
        super(context, notificationPreferences);
    }

    @Override
    public final int getComponentId() {
        return 2;
    }
}
