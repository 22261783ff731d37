/*
 * Keeps the stored install status of the bar (source 1) and the widget (source 2) in
 * NotificationPreferences in step with install and uninstall events. Each update method reads the
 * previous status where it needs it, stages its changes on one editor and applies that editor once
 * at the end. The two predicates classify status codes for the widget logic.
 */
package ru.yandex.searchlib.notification;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;

import ru.yandex.common.clid.ClidManager;

public final class InstallStatusHelper {

    private InstallStatusHelper() {
    }

    @SuppressLint("SwitchIntDef")
    public static void updateBarStatus(
            @NonNull final ClidManager clidManager,
            @NonNull final NotificationPreferences preferences, final boolean install, final int clidSubsourceIdFromArgs) {
        // install source 1 is the bar
        final int prevStatus = preferences.getInstallStatus(1);
        final NotificationPreferences.Editor editor = preferences.edit();
        editor.setBarEnabled(clidManager, install, clidSubsourceIdFromArgs);

        // When isBarEnabled already equals the requested state, only the staged enable change is
        // applied and the install status is left unchanged.
        if(preferences.isBarEnabled() == install) {
            editor.apply();
            return;
        }

        // Example: installing from previous status 0 updates the splash time and sets status 5.
        // From 3, 4 or 6, it sets 5 without touching the splash time. Any other previous status is
        // kept.
        if (install) {
            switch (prevStatus) {
                case 0:
                    editor.updateSplashTime(1)
                            .setInstallStatus(1, 5);
                    break;
                case 3:
                case 4:
                case 6:
                    editor.setInstallStatus(1, 5);
                    break;
            }
        } else {
            // On removal, previous statuses 0, 1, 2 and 5 become 6. Others, such as 3, stay as
            // they are.
            switch (prevStatus) {
                case 0:
                case 1:
                case 2:
                case 5:
                    editor.setInstallStatus(1, 6);
                    break;
            }
        }
        editor.apply();
    }

    @SuppressLint("SwitchIntDef")
    public static void updateWidgetStatus(
            @NonNull final NotificationPreferences preferences,
            final int installStatus, final int clidInstallResult) {
        // install source 2 is the widget
        final NotificationPreferences.Editor editor = preferences.edit();
        // Result 0 stores the caller's installStatus as given. Result 1 sets 5 only when the
        // previous status is 0, 3, 4 or 6. Results 2 and 3 set 6. Result 4 turns 3, 4 or 6 into 0
        // and updates the splash time. Any other result changes nothing, though apply still runs.
        switch (clidInstallResult) {
            case 0:
                editor.setInstallStatus(2, installStatus);
                break;
            case 1: {
                final int prevStatus = preferences.getInstallStatus(2);
                if (isDisabledExplicitly(prevStatus) || isInstallStatusUnknown(prevStatus)) {
                    editor.setInstallStatus(2, 5);
                }
                break;
            }
            case 2:
            case 3:
                editor.setInstallStatus(2, 6);
                break;
            case 4: {
                final int prevStatus = preferences.getInstallStatus(2);
                if (isDisabledExplicitly(prevStatus)) {
                    editor.updateSplashTime(2)
                            .setInstallStatus(2, 0);
                }
                break;
            }
        }
        editor.apply();
    }

    /**
     * True for statuses 3, 4 and 6, the same set that updateBarStatus moves to 5 on install.
     */
    @SuppressLint("SwitchIntDef")
    public static boolean isDisabledExplicitly(final int status) {
        switch (status) {
            case 3:
            case 4:
            case 6:
                return true;
        }
        return false;
    }

    public static boolean isInstallStatusUnknown(final int statusBar) {
        return statusBar == 0;
    }
}
