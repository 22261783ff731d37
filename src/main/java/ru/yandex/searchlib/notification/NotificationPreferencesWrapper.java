/*
 * Wraps a clid-aware preferences file named "preferences" that holds the notification bar and
 * informer switches, the splash and dialog counters, the bar install time and the bar clids. The
 * preferences object is created lazily under double-checked locking and shared by every accessor.
 * Writes go through clidEditor and apply(). Several setters write only when the value differs or
 * the key is absent, and informer, bar and lock-screen changes are also reported to MetricaLogger.
 * The informer state string packs the bar flag and the weather/traffic combination into one
 * number.
 */
package ru.yandex.searchlib.notification;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.IntDef;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import ru.yandex.common.clid.ClidItem;
import ru.yandex.common.clid.ClidManager;
import ru.yandex.common.clid.ClidableCommonPreferences;
import ru.yandex.common.clid.CommonPreferences;
import ru.yandex.searchlib.NotificationConfig;
import ru.yandex.searchlib.NotificationSettings;
import ru.yandex.searchlib.SearchLibInternalCommon;
import ru.yandex.searchlib.informers.InformersSettings;
import ru.yandex.searchlib.stat.MetricaLogger;

public class NotificationPreferencesWrapper implements NotificationSettings, InformersSettings {
    private static final String TAG = "SearchLib:NotificationPreferences";

    public static final String FILENAME = "preferences";

    /**
     * Values stored under KEY_NOTIFICATION_STATUS_CODE; UNKNOWN is what reads return while nothing
     * is stored.
     */
    public static final int NOTIFICATION_STATUS_CODE_UNKNOWN = 0;
    public static final int NOTIFICATION_STATUS_CODE_OK = 1;
    public static final int NOTIFICATION_STATUS_CODE_YES = 2;
    public static final int NOTIFICATION_STATUS_CODE_NO = 3;
    public static final int NOTIFICATION_STATUS_CODE_BACK = 4;
    public static final int NOTIFICATION_STATUS_CODE_ON = 5;
    public static final int NOTIFICATION_STATUS_CODE_OFF = 6;
    private static final String KEY_NOTIFICATION_SPLASH_PACKAGE = "notification-status-package";
    private static final String KEY_NOTIFICATION_STATUS_CODE = "notification-status-code";
    private static final String KEY_WEATHER_ENABLED = "weather-enabled";
    private static final String KEY_TRAFFIC_ENABLED = "traffic-enabled";
    private static final String KEY_RATES_ENABLED = "rates-enabled";
    private static final String KEY_TRENDS_ENABLED = "trends-enabled";
    private static final String KEY_BAR_INSTALL_TIME = "key_bar_install_time";
    private static final String KEY_LOCK_NOTIFICATION_ENABLED = "lock-notification-enabled";
    public static final String KEY_NOTIFICATION_ENABLED = "notification-enabled";
    /**
     * Время последнего показа сплеш.
     */
    @SuppressWarnings("unused,WeakerAccess")
    public static final String KEY_SPLASH_SCREEN_TIME = "splash-screen-time";
    /**
     * Количество запусков главной активности.
     */
    @SuppressWarnings("unused,WeakerAccess")
    public static final String KEY_MAIN_ACTIVITY_LAUNCH_COUNT = "main_activity_launch_count";
    /**
     * Количество показов сплеш.
     */
    @SuppressWarnings("unused,WeakerAccess")
    private static final String KEY_SPLASH_SCREEN_COUNT = "splash-screen-count";
    private static final String KEY_ASK_FOR_TURN_OFF = "ask_for_turn_off";

    @SuppressWarnings("unused,WeakerAccess")
    public static final String KEY_NB_CLICKED = "nb-clicked";

    // Ключ флага того, что настройки информеров были изменены
    public static final String KEY_PREFS_CHANGED = "prefs-changed";

    public static final String KEY_UPDATE_MESSAGE_CLOSE_TIME = "update_message_close_time";
    public static final String KEY_UPDATE_MESSAGE_CLOSE_COUNT = "update_message_close_count";
    private static final String KEY_PREFERENCES_HINT_ENABLED = "preferences-hint-enabled";

    /**
     * Информеры выключены.
     */
    public static final int EXP_NO_INFORMERS = 0;
    /**
     * Только погодный информер включен.
     */
    public static final int EXP_WEATHER_INFORMER = 1;
    /**
     * Только пробочный информер включен.
     */
    public static final int EXP_TRAFFIC_INFORMER = 2;
    /**
     * Оба информера включены.
     */
    public static final int EXP_BOTH_INFORMERS = 3;
    /**
     * Бар включен
     */
    public static final int EXP_BAR_ON = 0;
    /**
     * Бар выключен
     */
    public static final int EXP_BAR_OFF = 10;

    /**
     * Volatile so that the unsynchronized first check in getCommonPreferences sees either null or
     * a fully constructed instance.
     */
    @Nullable
    private volatile ClidableCommonPreferences mCommonPreferences;
    @NonNull
    private final Context mContext;
    @NonNull
    private final NotificationConfig mNotificationConfig;
    @NonNull
    private final MetricaLogger mMetricaLogger;

    /**
     * Stored when the bar is turned off; getBarInstallTime treats it like an absent value and
     * replaces it with the current time.
     */
    private static final long UNKNOWN_INSTALL_TIME = -1;

    @SuppressLint("WrongConstant")
    public NotificationPreferencesWrapper(@NonNull final Context context,
                                          @NonNull NotificationConfig notificationConfig,
                                          @NonNull MetricaLogger metricaLogger) {
        mContext = context;
        mNotificationConfig = notificationConfig;
        mMetricaLogger = metricaLogger;
    }

    /**
     * Opens the same file as a plain CommonPreferences without the clid editor, and needs no
     * wrapper instance.
     */
    @NonNull
    public static CommonPreferences getInternalPreferences(@NonNull final Context context) {
        return new CommonPreferences(context, FILENAME);
    }

    /**
     * The second null check inside the lock stops two threads that both saw null from creating two
     * instances.
     */
    @NonNull
    private ClidableCommonPreferences getCommonPreferences() {
        if (mCommonPreferences == null) {
            synchronized (this) {
                if (mCommonPreferences == null) {
                    mCommonPreferences = new ClidableCommonPreferences(mContext, FILENAME);
                }
            }
        }
        return mCommonPreferences;
    }

    public long getSplashTime() {
        // Long.MAX_VALUE is returned while no splash time has been stored.
        return getCommonPreferences().getLong(KEY_SPLASH_SCREEN_TIME, Long.MAX_VALUE);
    }

    /**
     * Source retention only: lint checks the allowed values, but nothing restricts the int at
     * runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({NOTIFICATION_STATUS_CODE_UNKNOWN, NOTIFICATION_STATUS_CODE_OK,
            NOTIFICATION_STATUS_CODE_BACK,
            NOTIFICATION_STATUS_CODE_YES, NOTIFICATION_STATUS_CODE_NO,
            NOTIFICATION_STATUS_CODE_ON, NOTIFICATION_STATUS_CODE_OFF})
    public @interface NotificationStatus {
    }

    @NotificationStatus
    public int getNotificationStatusCode() {
        @NotificationStatus int res =
                getCommonPreferences().getInt(KEY_NOTIFICATION_STATUS_CODE,
                        NOTIFICATION_STATUS_CODE_UNKNOWN);
        return res;
    }

    @SuppressLint("CommitPrefEdits")
    public void setSplashTime(final long timeInMillis) {
        getCommonPreferences().clidEditor().putLong(KEY_SPLASH_SCREEN_TIME, timeInMillis).apply();
    }

    @SuppressWarnings("unused")
    @Nullable
    public String getLastSplashApplication() {
        return getCommonPreferences().getString(KEY_NOTIFICATION_SPLASH_PACKAGE, null);
    }

    /**
     * Writes only when the stored package differs or is absent, which avoids an apply when nothing
     * would change.
     */
    @SuppressWarnings({"unused", "CommitPrefEdits"})
    public void setLastSplashApplication(@NonNull final String packageName) {
        final String orig = getLastSplashApplication();
        if (orig == null ||
                !orig.equals(packageName) ||
                !getCommonPreferences().contains(KEY_NOTIFICATION_SPLASH_PACKAGE)) {
            getCommonPreferences().clidEditor().putString(KEY_NOTIFICATION_SPLASH_PACKAGE,
                    packageName).apply();
        }
    }

    @SuppressWarnings("unused, CommitPrefEdits")
    public void setNotificationStatusCode(@NotificationStatus final int notificationStatusCode) {
        final int orig = getNotificationStatusCode();
        if (orig != notificationStatusCode ||
                !getCommonPreferences().contains(KEY_NOTIFICATION_STATUS_CODE)) {
            getCommonPreferences().clidEditor().putInt(KEY_NOTIFICATION_STATUS_CODE,
                    notificationStatusCode).apply();
        }
    }

    @Override
    public boolean isWeatherInformerEnabled() {
        // Informers read as enabled while their key is absent.
        return getCommonPreferences().getBoolean(KEY_WEATHER_ENABLED, true);
    }

    @SuppressWarnings({"unused, CommitPrefEdits"})
    public void setWeatherInformerEnabled(final boolean enable) {
        setInformerEnabled(KEY_WEATHER_ENABLED, "weather", enable);
    }

    @Override
    public boolean isTrafficInformerEnabled() {
        return getCommonPreferences().getBoolean(KEY_TRAFFIC_ENABLED, true);
    }

    @SuppressWarnings({"unused, CommitPrefEdits"})
    public void setTrafficInformerEnabled(final boolean enable) {
        setInformerEnabled(KEY_TRAFFIC_ENABLED, "traffic", enable);
    }

    @Override
    public boolean isRatesInformerEnabled() {
        return getCommonPreferences().getBoolean(KEY_RATES_ENABLED, true);
    }

    @Override
    public void setTrendEnabled(boolean enable) {
        setInformerEnabled(KEY_TRENDS_ENABLED, "trends", enable);
    }

    @Override
    public boolean isTrendEnabled() {
        return getCommonPreferences().getBoolean(KEY_TRENDS_ENABLED, true);
    }

    @Override
    public boolean showDescriptions() {
        // Constant; it does not depend on any stored preference.
        return true;
    }

    @SuppressWarnings({"unused, CommitPrefEdits"})
    public void setRatesInformerEnabled(final boolean enable) {
        setInformerEnabled(KEY_RATES_ENABLED, "rates", enable);
    }

    @SuppressWarnings({"CommitPrefEdits", "SameParameterValue"})
    private void setInformerEnabled(@NonNull String key, @NonNull String informerType, final boolean enable) {
        final boolean orig = getCommonPreferences().getBoolean(key, true);
        if ((orig != enable || !getCommonPreferences().contains(key))) {
            if (orig != enable) {
                getCommonPreferences().clidEditor().putBoolean(KEY_PREFS_CHANGED, true).
                        putBoolean(key, enable).apply();
                mMetricaLogger.logInformerEnabled(informerType, enable);
            }
        }
    }

    public boolean isLockNotificationEnabled() {
        return getCommonPreferences().getBoolean(KEY_LOCK_NOTIFICATION_ENABLED, true);
    }

    /**
     * Tells a stored value apart from the true default returned by isLockNotificationEnabled.
     */
    public boolean hasLockNotificationEnabled() {
        return getCommonPreferences().contains(KEY_LOCK_NOTIFICATION_ENABLED);
    }

    @SuppressWarnings({"unused, CommitPrefEdits"})
    public void setLockNotificationEnabled(final boolean enable) {
        getCommonPreferences().clidEditor().putBoolean(KEY_LOCK_NOTIFICATION_ENABLED, enable).apply();
        mMetricaLogger.logSettingChanged("lockscreen_bar", enable);
    }

    @SuppressWarnings({"unused,WeakerAccess"})
    public boolean isAskForTurnOff() {
        return getCommonPreferences().getBoolean(
                KEY_ASK_FOR_TURN_OFF,
                mNotificationConfig.getDefaultIsAskForTurnOff()
        );
    }

    @SuppressWarnings("CommitPrefEdits")
    public void setAskForTurnOff(final boolean askForTurnOff) {
        getCommonPreferences().clidEditor().putBoolean(KEY_ASK_FOR_TURN_OFF, askForTurnOff).apply();
    }

    public void update() {
        getCommonPreferences().update("NOTIFICATION_PREFERENCES");
    }

    public boolean isNotificationEnabled() {
        // The bar reads as disabled until a value is stored, unlike the informers.
        return getCommonPreferences().getBoolean(KEY_NOTIFICATION_ENABLED, false);
    }

    /**
     * Runs when the flag changes or has never been stored. It fetches the default "bar" clid and
     * stores it together with the flag in one edit. Enabling stamps the install time with the
     * current time and disabling resets it to UNKNOWN_INSTALL_TIME, then the change is logged. If
     * the clid lookup is interrupted, nothing is written or logged and the thread's interrupt flag
     * is restored for the caller.
     */
    public void setNotificationEnabled(@NonNull ClidManager clidManager, final boolean enable, final int installSource) {
        final boolean orig = isNotificationEnabled();
        if (orig != enable ||
                !getCommonPreferences().contains(KEY_NOTIFICATION_ENABLED)) {
            try {
                final ClidItem barClid = clidManager.getDefaultClid("bar");
                getCommonPreferences().clidEditor().putClid(barClid)
                        .putBoolean(KEY_NOTIFICATION_ENABLED, enable).apply();

                if (enable) {
                    setBarInstallTime(System.currentTimeMillis());
                } else {
                    setBarInstallTime(UNKNOWN_INSTALL_TIME);
                }

                mMetricaLogger.logBarEnabled(enable, installSource);
            } catch (InterruptedException e) {
                SearchLibInternalCommon.logException(e);
                Thread.currentThread().interrupt();
            }
        }
    }

    @SuppressWarnings({"unused,WeakerAccess"})
    public long getInstallDialogCloseTime() {
        // 0 while the dialog has never been closed.
        return getCommonPreferences().getLong(KEY_UPDATE_MESSAGE_CLOSE_TIME, 0);
    }

    @SuppressWarnings({"unused,WeakerAccess", "CommitPrefEdits"})
    public void setInstallDialogCloseTime(long timeInMs) {
        getCommonPreferences().clidEditor().putLong(KEY_UPDATE_MESSAGE_CLOSE_TIME, timeInMs).apply();
    }

    @SuppressWarnings({"unused,WeakerAccess"})
    public int getInstallDialogCloseCount() {
        return getCommonPreferences().getInt(KEY_UPDATE_MESSAGE_CLOSE_COUNT, 0);
    }

    @SuppressWarnings({"unused,WeakerAccess", "CommitPrefEdits"})
    public void setInstallDialogCloseCount(int closeCount) {
        getCommonPreferences().clidEditor().putInt(KEY_UPDATE_MESSAGE_CLOSE_COUNT, closeCount).apply();
    }

    public int getMainActivityLaunchCount() {
        return getCommonPreferences().getInt(KEY_MAIN_ACTIVITY_LAUNCH_COUNT, 0);
    }

    @SuppressLint("CommitPrefEdits")
    public void setMainActivityLaunchCount(final int count) {
        getCommonPreferences().clidEditor().putInt(KEY_MAIN_ACTIVITY_LAUNCH_COUNT, count).apply();
    }

    @SuppressWarnings({"unused,WeakerAccess"})
    public int getNbClickedCount() {
        return getCommonPreferences().getInt(KEY_NB_CLICKED, 0);
    }

    @SuppressWarnings({"unused,WeakerAccess"})
    public void setNbClickedCount(int nbClickCount) {
        getCommonPreferences().clidEditor().putInt(KEY_NB_CLICKED, nbClickCount).apply();
    }

    @SuppressWarnings("unused")
    public boolean getShowPreferenceHint() {
        return getCommonPreferences().getBoolean(KEY_PREFERENCES_HINT_ENABLED, true);
    }

    @SuppressWarnings("unused,CommitPrefEdits")
    public void setShowPreferenceHint(boolean showPreferenceHint) {
        getCommonPreferences().clidEditor().putBoolean(KEY_PREFERENCES_HINT_ENABLED, showPreferenceHint).apply();
    }

    /**
     * Deletes the files on disk only; the preferences object already cached in this wrapper is
     * kept and reused.
     */
    public void dropPreferencesFiles() {
        CommonPreferences.deleteFiles(mContext, FILENAME);
    }

    @Nullable
    public ClidItem getBarClid(@NonNull String suffix) {
        return getCommonPreferences().getClidItem(suffix);
    }

    public void setBarClid(@NonNull ClidItem barClid) {
        getCommonPreferences().clidEditor().putClid(barClid).apply();
    }

    @SuppressLint("DefaultLocale")
    @NonNull
    public String getInformersStateString() {
        // Decimal form of getNotificationBarState, for example "13" for a disabled bar with both
        // informers on.
        return Integer.toString(getNotificationBarState());
    }

    /**
     * Lazily stamps the current time when the value is absent or reset by disabling, and stores
     * it, so later calls return the same time.
     */
    public long getBarInstallTime() {
        long time = getCommonPreferences().getLong(KEY_BAR_INSTALL_TIME, UNKNOWN_INSTALL_TIME);
        if (time == UNKNOWN_INSTALL_TIME) {
            time = System.currentTimeMillis();
            setBarInstallTime(time);
        }
        return time;
    }

    public void setBarInstallTime(long time) {
        getCommonPreferences().clidEditor().putLong(KEY_BAR_INSTALL_TIME, time).apply();
    }

    /**
     * Adds a bar offset (EXP_BAR_ON 0 or EXP_BAR_OFF 10) to the informer code (0 to 3). For
     * example, bar on with weather only gives 0 + 1 = 1, and bar off with both informers gives 10
     * + 3 = 13.
     */
    private int getNotificationBarState() {
        return isNotificationEnabled()
                ? EXP_BAR_ON + getInformersState()
                : EXP_BAR_OFF + getInformersState();
    }

    /**
     * Only weather and traffic take part; the rates and trends switches do not affect the code.
     */
    private int getInformersState() {
        final boolean weatherState = isWeatherInformerEnabled();
        final boolean trafficState = isTrafficInformerEnabled();
        return
                weatherState && trafficState
                        ? EXP_BOTH_INFORMERS
                        : weatherState
                        ? EXP_WEATHER_INFORMER
                        : trafficState
                        ? EXP_TRAFFIC_INFORMER
                        : EXP_NO_INFORMERS;
    }

    @SuppressLint("CommitPrefEdits")
    public void enableAllInformers() {
        final CommonPreferences preferences = getCommonPreferences();
        final CommonPreferences.Editor edit = preferences.newEditor();

        boolean wereEdited = false;
        if (!preferences.getBoolean(KEY_WEATHER_ENABLED, false)) {
            edit.putBoolean(KEY_WEATHER_ENABLED, true);
            wereEdited = true;
        }

        if (!preferences.getBoolean(KEY_TRAFFIC_ENABLED, false)) {
            edit.putBoolean(KEY_TRAFFIC_ENABLED, true);
            wereEdited = true;
        }

        if (!preferences.getBoolean(KEY_RATES_ENABLED, false)) {
            edit.putBoolean(KEY_RATES_ENABLED, true);
            wereEdited = true;
        }

        if (wereEdited) {
            edit.apply();
        }
    }

    /**
     * Becomes true once setInformerEnabled stores a real change; nothing in this class sets it
     * back to false.
     */
    public boolean isInformersStateChanged() {
        return getCommonPreferences().getBoolean(KEY_PREFS_CHANGED, false);
    }

    public void removeBarClid(@NonNull String suffix) {
        getCommonPreferences().clidEditor().removeClid(suffix).apply();
    }

}
