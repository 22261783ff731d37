/*
 * Wraps the shared "preferences" store holding the bar notification's enabled flag, status and
 * source codes, install times, clids and the per-informer switches. The store is created lazily
 * once and shared; reads go through getPreferences and writes through the inner Editor, which
 * stages changes until commit. commit runs a device check first and, when it passes, writes the
 * enabled flag with its clid, install and uninstall times and source code, reports real changes to
 * metrics, then commits the underlying editor. Syncing through the sync strategy happens at most
 * once a day during night hours.
 */
package ru.yandex.searchlib.notification;

import android.app.Application;
import android.content.Context;

import java.util.Calendar;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import androidx.collection.ArrayMap;

import ru.yandex.common.clid.ClidItem;
import ru.yandex.common.clid.ClidManager;
import ru.yandex.common.clid.ClidableCommonPreferences;
import ru.yandex.common.clid.CommonPreferences;
import ru.yandex.common.clid.SyncPreferencesStrategy;
import ru.yandex.searchlib.SearchLibInternalCommon;
import ru.yandex.searchlib.informers.InformersSettings;
import ru.yandex.searchlib.preferences.LocalPreferences;
import ru.yandex.searchlib.stat.MetricaLogger;
import ru.yandex.searchlib.stat.ParamsBuilder;
import ru.yandex.searchlib.util.Log;
import ru.yandex.searchlib.util.PrefsHacks;

/**
 * Хранилище настроек оформления уведомления, включает общие настройки и настройки информеров.
 */

public class NotificationPreferences implements InformersSettings {

    public static final long ONE_DAY_MILLIS = TimeUnit.DAYS.toMillis(1);

    /**
     * Соответствие имени индикатора и ключа в настройках
     */
    public static final ArrayMap informerEnabledKeys;
    static {
        // Informers not listed here fall back to a "side-informer-<name>-enabled" key in
        // getInformerEnabledKey.
        informerEnabledKeys = new ArrayMap(4);
        informerEnabledKeys.put("weather", "weather-enabled");
        informerEnabledKeys.put("traffic", "traffic-enabled");
        informerEnabledKeys.put("currency", "rates-enabled");
        informerEnabledKeys.put("trend", "trends-enabled");
    }

    public static final ArrayMap informerNames;
    static {
        // Names used in metrics reports; an unlisted informer is reported as
        // "side_informer_<name>".
        informerNames = new ArrayMap(4);
        informerNames.put("weather", "weather");
        informerNames.put("traffic", "traffic");
        informerNames.put("currency", "rates");
        informerNames.put("trend", "trends");
    }

    /**
     * "weather" gives "weather-enabled", while an unlisted "news" gives
     * "side-informer-news-enabled".
     */
    public static String getInformerEnabledKey(String informerName) {
        String key = (String) informerEnabledKeys.getOrDefault(informerName, null);
        if (key != null) {
            return key;
        } else {
            return "side-informer-" + informerName + "-enabled";
        }
    }

    /**
     * Widget id 1 uses the bare key and any other id gets the "widget-" prefix, so id 2 with
     * "notification-status-code" gives "widget-notification-status-code".
     */
    public static String getWidgetAwarePrefKey(int widgetId, String baseKey) {
        return (widgetId == 1 ? "" : "widget-").concat(baseKey);
    }

    public final Application application;
    /**
     * Volatile so the double-checked creation in getPreferences publishes a fully built store to
     * other threads.
     */
    public volatile ClidableCommonPreferences cachedPreferences;
    public final MetricaLogger metricaLogger;
    public final SyncPreferencesStrategy syncStrategy;

    public NotificationPreferences(final Application application,
                                   final DefaultNotificationConfig notificationConfig,
                                   final MetricaLogger metricaLogger,
                                   final SyncPreferencesStrategy syncStrategy) {
        this.application = application;
        this.metricaLogger = metricaLogger;
        this.syncStrategy = syncStrategy;
    }

    /**
     * Double-checked locking: only the first caller that finds null creates the store, under this
     * object's lock, and every later call returns that same instance.
     */
    public final ClidableCommonPreferences getPreferences() {
        ClidableCommonPreferences result = this.cachedPreferences;
        if (result == null) {
            synchronized (this) {
                result = this.cachedPreferences;
                if (result == null) {
                    this.cachedPreferences = result = new ClidableCommonPreferences(
                        this.application, "preferences", this.syncStrategy
                    );
                }
            }
        }
        return result;
    }

    public final Editor edit() {
        // Each call returns a fresh Editor with nothing staged.
        return new Editor(getPreferences());
    }

    public final boolean isNotificationEnabled() {
        // A missing key reads as disabled.
        return getPreferences().getBoolean("notification-enabled", false);
    }

    public final int getStatusCode(final int widgetId) {
        // Defaults to 0 when no status code is stored for that widget key.
        return getPreferences().getInt(getWidgetAwarePrefKey(widgetId, "notification-status-code"), 0);
    }

    @Override
    public final boolean isEnabled() {
        // Always true; each informer is checked separately by isInformerEnabled.
        return true;
    }

    @Override
    public final boolean isInformerEnabled(final String informerName) {
        // An informer with no stored value counts as enabled.
        return getPreferences().getBoolean(getInformerEnabledKey(informerName), true);
    }

    /**
     * A stored time of 0 leaves timeDiff at 0, so the first sync never comes from here and must go
     * through syncPreferences directly; a clock moved back gives a negative difference and no sync
     * either.
     */
    public final void maybeSyncPreferences() {
        final long lastTime = SearchLibInternalCommon.getLocalPreferencesHelper().getMigratedPreferences()
                .sharedPreferences.getLong("key_last_notification_preferences_update_time", 0L);
        long timeDiff = 0;
        if (lastTime != 0) {
            timeDiff = System.currentTimeMillis() - lastTime;
        }

        if (timeDiff >= ONE_DAY_MILLIS) {
            // Если прошел день, выполнить синхронизацию в интервале
            // 2-7 часов (ночью)

            int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
            // Hours come from the default time zone: 2 through 6 qualify, so 6:59 syncs and 7:00
            // does not.
            if (hour >= 2 && hour < 7) {
                syncPreferences();
            }
        }
    }

    /**
     * The timestamp is put with apply before the sync call, so it is recorded even when the sync
     * throws.
     */
    public final void syncPreferences() {
        final LocalPreferences preferences = SearchLibInternalCommon.getLocalPreferencesHelper().getMigratedPreferences();
        final long currentTime = System.currentTimeMillis();
        preferences.sharedPreferences.edit().putLong("key_last_notification_preferences_update_time", currentTime).apply();
        final CommonPreferences commonPreferences = getPreferences();
        // Hands this store to its own sync strategy under the "NOTIFICATION_PREFERENCES" tag
        // together with the store's name.
        commonPreferences.syncStrategy.sync(
            "NOTIFICATION_PREFERENCES", commonPreferences.name, commonPreferences
        );
    }

    public final void clearPreferenceFiles() {
        // Deletes the "<package>.preferences" file and its "_time" companion.
        final String prefsName = this.application.getPackageName() + ".preferences";

        PrefsHacks.deleteSharedPrefs(this.application, prefsName);
        PrefsHacks.deleteSharedPrefs(this.application, prefsName + "_time");
    }

    /** An install source's status (1 the bar, 2 the widget; 0, unknown, when none is stored), as the install status helper keeps it. */
    public final int getInstallStatus(final int installSource) {
        return getPreferences().getInt("install-status-" + installSource, 0);
    }

    /**
     * Prefers the "without pause" time. When it is -1 or absent, falls back to the plain install
     * time, creating that from the current time when it is missing too, and stores the result as
     * the "without pause" time.
     */
    public final long getInstallTime() {
        final ClidableCommonPreferences preferences = getPreferences();
        long installTime = preferences.getLong("key_bar_install_time_without_pause", -1);
        if (installTime == -1) {
            installTime = preferences.getLong("key_bar_install_time", -1);
            if (installTime == -1) {
                // Committed through its own editor, so the plain install time is written before
                // the second editor runs.
                installTime = System.currentTimeMillis();
                Editor editor = edit();
                editor.setInstallTime(installTime);
                editor.commit();
            }
            Editor editor = edit();
            if (Editor.differs("key_bar_install_time_without_pause", -1L)) {
                editor.getPreferencesEditor().putLong("key_bar_install_time_without_pause", installTime);
            }
            editor.commit();
        }

        return installTime;
    }

    /**
     * Stages a change set: enabled, sourceCode, statusCode and clidItem stay null until set, and
     * null means unchanged. Other writes go straight into a lazily created underlying editor,
     * which also waits for commit.
     */
    public class Editor {
        public final ClidableCommonPreferences preferences;
        public ClidItem clidItem = null;
        public Boolean enabled = null;
        public Integer sourceCode = null;
        public Integer statusCode = null;
        public ClidableCommonPreferences.Editor preferencesEditor;

        public Editor(final ClidableCommonPreferences preferences) {
            this.preferences = preferences;
        }

        public final ClidableCommonPreferences.Editor getPreferencesEditor() {
            // Created on first write, so commit can tell whether anything was put.
            if (preferencesEditor == null) {
                preferencesEditor = preferences.new Editor(preferences);
            }
            return preferencesEditor;
        }

        /**
         * Null-safe inequality: two nulls are equal, a single null differs, otherwise equals
         * decides; differs(3, 3) is false and differs(null, 3) is true.
         */
        public static boolean differs(final Object a, final Object b) {
            if ((a == null && b == null) || (a != null && b != null && a.equals(b))) {
                return false;
            }

            return true;
        }

        /**
         * Попытка изменить информер: действие выполняется
         * только при изменении информера.
         *
         * @param informerName       имя информера
         * @param informerNewEnabled true, если информер включен
         */
        public final void setInformerEnabled(final String informerName, final boolean informerNewEnabled) {
            final String prefKey = getInformerEnabledKey(informerName);

            // A missing key always counts as a change, so the first explicit value is stored and
            // reported even when it matches the default true.
            if (this.isChanged(prefKey, informerNewEnabled, true)) {
                final ClidableCommonPreferences.Editor editor = getPreferencesEditor();

                // Marks that preferences were edited, alongside the informer value.
                editor.putBoolean("prefs-changed", true);
                editor.putBoolean(prefKey, informerNewEnabled);

                final MetricaLogger metricaLogger = NotificationPreferences.this.metricaLogger;
                final String informerStatName = (String) informerNames.getOrDefault(informerName, null);
                // "currency" reports "rates", while an unlisted "news" reports
                // "side_informer_news".
                final String changed = informerStatName == null ? "side_informer_".concat(informerName) : informerStatName;
                final ParamsBuilder builder = MetricaLogger.createParams(2);
                final Map params = builder.params;
                params.put("changed", changed);
                params.put("value", informerNewEnabled);
                metricaLogger.report("searchlib_informers_changed", builder);
            }
        }

        /**
         * Проверить изменение значения в настройках.
         *
         * @param key          ключ значения
         * @param newValue     новое значение
         * @param defaultValue значение по умолчанию
         */
        public final boolean isChanged(final String key, final boolean newValue, final boolean defaultValue) {
            final CommonPreferences preferences = this.preferences;
            final boolean contains = preferences.sharedPreferences.contains(key);
            // True when the key is absent even if newValue equals defaultValue, so a first
            // explicit value is always treated as new.
            return (!contains || preferences.getBoolean(key, defaultValue) != newValue);
        }

        public final void commit() {
            final CommonPreferences preferences = this.preferences;

            // Does nothing, leaving any underlying editor untouched, when nothing was staged or
            // put.
            if (preferencesEditor != null || preferencesEditor != null || (enabled != null || statusCode != null || sourceCode != null)) {
                // The device check runs only when the enabled flag or the status code was staged;
                // staged values are merged with stored ones, and a missing source code reads as
                // -1.
                if (enabled != null || statusCode != null) { // check device ban
                    final NotificationPreferences notificationPreferences = NotificationPreferences.this;

                    final boolean enabled = this.enabled != null ? this.enabled : notificationPreferences.isNotificationEnabled();
                    final int statusCode = this.statusCode != null ? this.statusCode : notificationPreferences.getStatusCode(1);
                    final int sourceCode = this.sourceCode != null ? this.sourceCode : notificationPreferences.getPreferences().getInt(getWidgetAwarePrefKey(1, "notification-source-code"), -1);

                    final Context context = notificationPreferences.application;
                    notificationPreferences.isNotificationEnabled();
                    notificationPreferences.getStatusCode(1);
                    final DeviceBan.DeviceMatcher[] matchers = DeviceBan.showBarBannedMatchers;
                    boolean isBanned;
                    try {
                        final boolean isYPhone = context.getPackageManager().hasSystemFeature("com.yandex.software.yphone");
                        int logLevel = Log.level;
                        // Blocked when enabling on a device that reports the checked system
                        // feature, unless status is 5 with source 2; enabling with status 0 on
                        // such a device is blocked. A failed feature check blocks the change too.
                        isBanned = enabled && isYPhone && !(statusCode == 5 && sourceCode == 2);
                    } catch (Exception e) {
                        int logLevel = Log.level;
                        SearchLibInternalCommon.getMetricaLogger().logError("Check banned bar on YPhone failed", e);
                        isBanned = true;
                    }

                    // When blocked, neither the enabled flag nor the status code is written, but
                    // puts already in the underlying editor are still committed below.
                    if (!isBanned) {
                        if (this.enabled != null) {
                            // The enabled flag and its times are written only with a clid item;
                            // setEnabled leaves it null when the clid lookup is interrupted, and
                            // then none of them is written.
                            if (clidItem != null) {
                                putClidItem(clidItem);

                                getPreferencesEditor().putBoolean("notification-enabled", enabled);

                                final long currentTime = System.currentTimeMillis();
                                if (enabled) {
                                    // Enabling sets the install time to now; the "without pause"
                                    // time restarts only without a recorded uninstall or at least
                                    // a day after it, so re-enabling 30 hours after disabling
                                    // restarts it, while 2 hours after keeps the earlier value.
                                    setInstallTime(currentTime);
                                    final long lastUninstall = notificationPreferences.getPreferences().getLong("key_bar_last_uninstall_time", -1);
                                    if (lastUninstall == -1 || currentTime - lastUninstall >= TimeUnit.DAYS.toMillis(1)) {
                                        if (differs("key_bar_install_time_without_pause", -1L)) {
                                            getPreferencesEditor().putLong("key_bar_install_time_without_pause", currentTime);
                                        }
                                    }

                                } else {
                                    // Disabling stores -1 as the install time and records now as
                                    // the last uninstall time.
                                    setInstallTime(-1);
                                    if (differs("key_bar_last_uninstall_time", -1L)) {
                                        getPreferencesEditor().putLong("key_bar_last_uninstall_time", currentTime);
                                    }
                                }

                                if (this.sourceCode != null) {
                                    String sourceCodeKey = getWidgetAwarePrefKey(1, "notification-source-code");
                                    // Written only when the stored source code is absent or
                                    // different.
                                    if (differs(preferences.sharedPreferences.contains(sourceCodeKey) ? preferences.getInt(sourceCodeKey, -1) : null, sourceCode)) {
                                        getPreferencesEditor().putInt(sourceCodeKey, sourceCode);
                                    }

                                    // Compares against the stored flag, which the uncommitted
                                    // editor has not changed yet, so only a real switch is
                                    // reported, with the source code when enabling and it is not
                                    // -1.
                                    if (this.enabled != notificationPreferences.isNotificationEnabled()) {
                                        final ParamsBuilder builder = MetricaLogger.createParams(2);
                                        builder.params.put("enable", this.enabled);
                                        if (this.enabled && sourceCode != -1) {
                                            builder.put(sourceCode, "install_source");
                                        }
                                        notificationPreferences.metricaLogger.report("searchlib_enable_bar", builder);
                                    }
                                }
                            }
                        }

                        if (this.statusCode != null) {
                            String key = getWidgetAwarePrefKey(1, "notification-status-code");
                            // An absent key compares as null, so the first status code is always
                            // written.
                            if (differs(preferences.sharedPreferences.contains(key) ? preferences.getInt(key, 0) : null, statusCode)) {
                                getPreferencesEditor().putInt(key, statusCode);
                            }
                        }
                    }
                }

                if (preferencesEditor != null) {
                    preferencesEditor.commit();
                }

                // Dropped after commit, so the next write on this Editor starts a new underlying
                // editor.
                preferencesEditor = null;
            }
        }

        /**
         * Задать время установки бара пользователем.
         *
         * @param time время установки
         */
        public final void setInstallTime(final long time) {
            // Put only when the stored time is absent or different.
            if (differs(this.preferences.sharedPreferences.contains("key_bar_install_time") ? this.preferences.getLong("key_bar_install_time", -1) : null, time)) {
                this.getPreferencesEditor().putLong("key_bar_install_time", time);
            }
        }

        public final void putClidItem(final ClidItem clidItem) {
            // Looks up the stored clid by the new item's identity and rewrites all fields when the
            // two differ by equals.
            final ClidItem oldClidItem = preferences.getClidItem(clidItem.identity);
            if (differs(clidItem, oldClidItem)) {
                final ClidableCommonPreferences.Editor preferencesEditor = getPreferencesEditor();

                final String suffix = clidItem.identity;
                // Every key carries the identity as a suffix, so clid items with different
                // identities are kept side by side.
                preferencesEditor.putString("key_bar_clid_app" + suffix, clidItem.type);
                preferencesEditor.putString("key_bar_clid_type" + suffix, clidItem.application)
                        .putInt("key_bar_clid_version" + suffix, clidItem.version)
                        .putLong("key_bar_clid_time" + suffix, clidItem.timestamp)
                        .putString("key_bar_clid" + suffix, clidItem.clid);
            }
        }

        /**
         * Задать состояние включенности уведомления.
         *
         * @param enabled <code>true</code> для включения уведомления
         */
        public final void setEnabled(final ClidManager clidManager, final boolean enabled, final int sourceCode) {
            // Stages the change only when the stored flag differs or is absent; otherwise the
            // editor stays unchanged. The default bar clid lookup can block; on interruption the
            // interrupt flag is restored and clidItem stays null.
            if (this.isChanged("notification-enabled", enabled, false)) {
                this.enabled = enabled;
                this.sourceCode = sourceCode;

                try {
                    this.clidItem = clidManager.getDefaultClid("bar");
                } catch (InterruptedException e) {
                    SearchLibInternalCommon.logException(e);
                    Thread.currentThread().interrupt();
                }
            }
        }

        /** The bar's switch, under the install status helper's name for setEnabled. */
        public final void setBarEnabled(final ClidManager clidManager, final boolean enabled, final int sourceCode) {
            setEnabled(clidManager, enabled, sourceCode);
        }

        public final Editor setInstallStatus(final int installSource, final int status) {
            // Goes straight into the underlying editor, outside the staged fields, so it is
            // committed even when the device check blocks the enabled change.
            getPreferencesEditor().putInt("install-status-" + installSource, status);
            return this;
        }

        /** The splash for an install source is due again from now. */
        public final Editor updateSplashTime(final int installSource) {
            getPreferencesEditor().putLong("splash-time-" + installSource, System.currentTimeMillis());
            return this;
        }

        public final void apply() {
            // Delegates to commit; there is no separate path.
            commit();
        }

        public final void setStatusCode(int statusCode) {
            // Staged only; the device check in commit decides whether it is written.
            this.statusCode = statusCode;
        }
    }
}
