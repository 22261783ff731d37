/*
 * Migrates settings from older preference files into LocalPreferences' store, at most once per
 * instance, driven by the stored "key_prefs_version". getMigratedPreferences uses double-checked
 * locking on the volatile migrated flag, so callers on any thread get the store only after
 * migration has run. isFirstRun is fixed at construction, before any migration writes a version.
 */
package ru.yandex.searchlib.preferences;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.collection.ArrayMap;

import ru.yandex.common.clid.CommonPreferences;
import ru.yandex.common.clid.SyncPreferencesStrategy;
import ru.yandex.searchlib.BackgroundLoggerWrapper;
import ru.yandex.searchlib.SearchLibCommon;
import ru.yandex.searchlib.SearchLibInternalCommon;
import ru.yandex.searchlib.notification.NotificationPreferences;

public class LocalPreferencesHelper {
    public final Application application;
    public final LocalPreferences localPreferences;
    /**
     * Volatile so the unsynchronized first check sees the write made inside the synchronized
     * block.
     */
    public volatile boolean migrated = false;
    public final boolean isFirstRun;

    public LocalPreferencesHelper(Application application, LocalPreferences localPreferencesWrapper) {
        this.application = application;
        this.localPreferences = localPreferencesWrapper;
        // True only when no version has been stored yet. It is not updated after migration stores
        // version 4.
        this.isFirstRun = localPreferencesWrapper.sharedPreferences.getInt("key_prefs_version", 0) == 0;
    }

    /** The older generation's name of the migrated preferences. */
    public final LocalPreferences getSettings() {
        return getMigratedPreferences();
    }

    public final LocalPreferences getMigratedPreferences() {
        if (!this.migrated) {
            synchronized (this) {
                if (!this.migrated) {
                    Context context = this.application;
                    LocalPreferences localPreferences = this.localPreferences;
                    // Each version falls through to all later migration steps.
                    switch (localPreferences.sharedPreferences.getInt("key_prefs_version", 0)) {
                        // Example: a stored version of 2 skips the clid and settings copies but
                        // still runs cases 2, 3 and 4.
                        case 0:
                            SharedPreferences prefClid = context.getSharedPreferences("clid", 0);
                            if (prefClid.contains("time")) {
                                // The install time is copied only if the old "clid" file has it;
                                // otherwise nothing is written.
                                localPreferences.sharedPreferences.edit().putLong("key_install_time", prefClid.getLong("time", 0)).apply();
                            }
                        case 1:
                            SharedPreferences prefSettings = context.getSharedPreferences("settings", 0);
                            if (prefSettings.contains("uuid")) {
                                String uuid = prefSettings.getString("uuid", null);
                                // An empty or missing uuid is not copied.
                                if (!TextUtils.isEmpty(uuid)) {
                                    localPreferences.sharedPreferences.edit().putString("key_uuid", uuid).apply();
                                }
                            }
                        case 2:
                            BackgroundLoggerWrapper backgroundLogger = SearchLibInternalCommon.backgroundLogger;
                            SearchLibCommon.ensureInitialized();
                        case 3:
                            localPreferences.informersDataPreferences.resetLastUpdate();
                            ArrayMap notificationPreferenceKeys = NotificationPreferences.informerEnabledKeys;
                            BackgroundLoggerWrapper logger = SearchLibInternalCommon.backgroundLogger;
                            SearchLibCommon.ensureInitialized();
                            // The splash count defaults to 1 when the common preferences lack it.
                            int splashScreenCount = new CommonPreferences(context, "preferences", SyncPreferencesStrategy.DEFAULT).getInt("splash-screen-count", 1);
                            localPreferences.sharedPreferences.edit().putInt("key_show_splash_screen_count", splashScreenCount).apply();
                        case 4:
                        default:
                            // Runs after all earlier steps. Any stored version other than 0 to 3,
                            // including one above 4, lands here and is overwritten with 4.
                            localPreferences.sharedPreferences.edit().putInt("key_prefs_version", 4).apply();
                            this.migrated = true;
                    }
                }
            }
        }
        return this.localPreferences;
    }
}
