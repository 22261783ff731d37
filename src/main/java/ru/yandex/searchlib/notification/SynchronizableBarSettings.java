/*
 * Adapts NotificationPreferences to InformersSettings: informer switches and the bar style
 * ("squared" by default) come from those preferences, while isEnabled reports true without looking
 * at them.
 */
package ru.yandex.searchlib.notification;

import ru.yandex.searchlib.informers.InformersSettings;

public class SynchronizableBarSettings implements InformersSettings {
    public final NotificationPreferences preferences;

    public SynchronizableBarSettings(final NotificationPreferences preferences) {
        this.preferences = preferences;
    }

    @Override
    public final boolean isEnabled() {
        NotificationPreferences notificationPreferences = this.preferences;
        // Throws if preferences is null; otherwise the result does not depend on it.
        notificationPreferences.getClass();
        return true;
    }

    @Override
    public final boolean isInformerEnabled(final String informerName) {
        return this.preferences.isInformerEnabled(informerName);
    }

    public final String getBarStyle() {
        return this.preferences.getPreferences().getString("bar_style", "squared");
    }
}
