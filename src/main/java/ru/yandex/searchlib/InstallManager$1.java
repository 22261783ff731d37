package ru.yandex.searchlib;

import ru.yandex.searchlib.notification.NotificationPreferences;
import ru.yandex.searchlib.splash.SplashComponents;

public final class InstallManager$1 implements Runnable {

    public final InstallManager manager;

    public InstallManager$1(final InstallManager manager) {
        this.manager = manager;
    }

    /**
     * Shows the splash with opt-in disabled for the callback stored at construction, then commits.
     * The chosen components are saved even when no callback exists and no activity starts.
     */
    @Override
    public final void run() {
        final InstallManager manager = this.manager;
        final NotificationPreferences notificationPreferences = manager.notificationPreferences;

        final NotificationPreferences.Editor notificationPreferencesEditor =
                notificationPreferences.edit();

        manager.showSplashScreen(manager.callback, true, new SplashComponents(manager.context, manager.notificationPreferences, manager.localPreferencesHelper, true, false), notificationPreferencesEditor);
        notificationPreferencesEditor.commit();
    }
}
