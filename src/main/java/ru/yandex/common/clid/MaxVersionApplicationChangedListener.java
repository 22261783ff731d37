package ru.yandex.common.clid;

import android.content.Context;

import ru.yandex.searchlib.notification.NotificationPreferences;
import ru.yandex.searchlib.preferences.LocalPreferencesHelper;

/**
 * Told by the clid manager when another application becomes the bar's holder: it keeps the new
 * and the previous holder and, once the preferences are synchronised, restarts the notification.
 */
public class MaxVersionApplicationChangedListener implements ClidManager.OnMaxVersionApplicationChangedListener {

    public final Context context;
    public final NotificationPreferences notificationPreferences;
    public final LocalPreferencesHelper localPreferencesHelper;
    public String packageName;
    public String maxVersionApplication;

    public MaxVersionApplicationChangedListener(Context context, NotificationPreferences notificationPreferences,
                                                LocalPreferencesHelper localPreferencesHelper) {
        this.context = context;
        this.notificationPreferences = notificationPreferences;
        this.localPreferencesHelper = localPreferencesHelper;
    }

    public void onMaxVersionApplicationChanged() {
        ru.yandex.searchlib.notification.NotificationStarterHelper.restartOnSettingChanged(context);
    }
}
