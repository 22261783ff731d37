package ru.yandex.searchlib.preferences;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import ru.yandex.searchlib.util.CollectionUtils;

public class LocalPreferences {
    public final Context context;
    public final SharedPreferences sharedPreferences;
    public final InformersDataPreferences informersDataPreferences;

    /**
     * The application context avoids holding an Activity. Building InformersDataPreferences
     * registers its change listener on this file.
     */
    public LocalPreferences(Application application) {
        Context applicationContext = application.getApplicationContext();
        this.context = applicationContext;
        this.sharedPreferences = applicationContext.getSharedPreferences("searchlib_settings", 0);
        this.informersDataPreferences = new InformersDataPreferences(this.sharedPreferences);
    }

    /**
     * Returns Integer IDs parsed from the stored strings. Unparsable entries are dropped silently.
     * A missing or empty set gives an immutable empty set.
     */
    /** Whether the bar's settings are to be reset once after an upgrade (the older starter's; nothing sets it yet). */
    public final boolean shouldResetOnUpgrade() {
        return sharedPreferences.getBoolean("key_reset_on_upgrade", false);
    }

    public final void setShouldResetOnUpgrade(boolean reset) {
        sharedPreferences.edit().putBoolean("key_reset_on_upgrade", reset).apply();
    }

    /** The informers' language (the older provider's): the device's, as the older SearchLib's. */
    /** Whether the oldest splash may not ask in opt-in mode (SplashActivity); off unless set. */
    public final boolean isOptInDisabled() {
        return sharedPreferences.getBoolean("key_opt_in_disabled", false);
    }

    public final String getLocalization() {
        return java.util.Locale.getDefault().getLanguage();
    }

    public final Set getLastPostedNotificationIds() {
        Set<String> set = this.sharedPreferences.getStringSet("key_last_posted_notification_ids", null);
        if (CollectionUtils.isEmpty(set)) {
            return Collections.emptySet();
        }
        HashSet hashSet = new HashSet(set.size());
        for (final String str : set) {
            try {
                hashSet.add(Integer.valueOf(Integer.parseInt(str)));
            } catch (NumberFormatException unused) {
            }
        }
        return hashSet;
    }

    public final void clearFirstTimeSync() {
        // Once this is false, syncNotificationPreferences skips the first-time sync and notifies
        // its listener directly.
        this.sharedPreferences.edit().putBoolean("key_first_time_notification_preferences_sync", false).apply();
    }
}
