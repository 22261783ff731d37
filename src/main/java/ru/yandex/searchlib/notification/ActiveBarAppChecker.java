/*
 * Decides whether a given clid is the value ClidManager currently reports as the active bar
 * package, but only while NotificationPreferences has notifications enabled.
 */
package ru.yandex.searchlib.notification;

import androidx.annotation.NonNull;

import ru.yandex.common.clid.ClidManager;

public class ActiveBarAppChecker
{
    @NonNull
    public final ClidManager clidManager;
    @NonNull
    public final NotificationPreferences preferences;

    public ActiveBarAppChecker(@NonNull ClidManager clidManager,
                               @NonNull NotificationPreferences preferences)
    {
        this.clidManager = clidManager;
        this.preferences = preferences;
    }

    /**
     * Returns true only when notifications are enabled and clid equals the active value. An
     * interrupted lookup restores the thread's interrupt flag and returns false. Once
     * notifications are enabled, a null clid throws NullPointerException from equals.
     */
    public final boolean matchesClid(String clid)
    {
        if (!preferences.isNotificationEnabled())
        {
            return false;
        }
        try
        {
            String activeClid = clidManager.getActiveBarPackage();
            boolean isNotActive = !clid.equals(activeClid);
            return !isNotActive;
        }
        catch (InterruptedException e)
        {
            Thread.currentThread().interrupt();
            return false;
        }
    }
}
