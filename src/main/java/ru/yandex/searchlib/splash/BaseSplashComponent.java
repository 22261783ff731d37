/*
 * Decides whether a splash component's screen is due and records when it was shown. Both methods
 * key their preference entries by the subclass's getComponentId, so each component keeps its own
 * shown time and status. saveState writes the current time and this app's package name into a
 * passed editor, which the caller must commit. shouldShow compares that stored time with
 * calendar-based timeouts chosen by the stored status code.
 */
package ru.yandex.searchlib.splash;

import android.content.Context;
import android.text.TextUtils;

import java.util.Calendar;
import java.util.Locale;

import ru.yandex.common.clid.CommonPreferences;
import ru.yandex.searchlib.notification.NotificationPreferences;
import ru.yandex.searchlib.util.Log;

abstract class BaseSplashComponent {

    public final Context context;
    public final NotificationPreferences preferences;

    public BaseSplashComponent(Context appContext, NotificationPreferences preferences) {
        this.context = appContext.getApplicationContext();
        this.preferences = preferences;
    }

    public abstract int getComponentId();

    public final void saveState(NotificationPreferences.Editor editor) {
        int componentId = getComponentId();
        long timestamp = System.currentTimeMillis();
        String onSplashShownTimestampKey = NotificationPreferences.getWidgetAwarePrefKey(componentId, "splash-screen-time");
        CommonPreferences preferences = editor.preferences;
        // Each value is written only when it is absent or different, so an unchanged entry adds
        // nothing to the editor.
        if (!preferences.sharedPreferences.contains(onSplashShownTimestampKey) || preferences.getLong(onSplashShownTimestampKey, Long.MAX_VALUE) != timestamp) {
            editor.getPreferencesEditor().putLong(onSplashShownTimestampKey, timestamp);
        }
        String appName = context.getPackageName();
        String packageKey = NotificationPreferences.getWidgetAwarePrefKey(componentId, "notification-status-package");
        if (!preferences.sharedPreferences.contains(packageKey) || !TextUtils.equals(preferences.getString(packageKey, null), appName)) {
            editor.getPreferencesEditor().putString(packageKey, appName);
        }
    }

    /**
     * A missing shown time, read as Long.MAX_VALUE, means the splash was never shown, so it is due
     * at once. Otherwise status 0 waits 7 days, status 4 waits one day, status 3 waits three
     * months, and any other status waits six months. Status 3 without forceShow is already due
     * after 21 days when the package saved with it differs from this app's package. That includes
     * the case where no package was saved, since equals on null is false.
     */
    public boolean shouldShow(NotificationPreferences.Editor preferencesEditor, boolean forceShow) {
        int componentId = getComponentId();
        NotificationPreferences preferences = this.preferences;
        long splashScreenShownTime = preferences.getPreferences().getLong(NotificationPreferences.getWidgetAwarePrefKey(componentId, "splash-screen-time"), Long.MAX_VALUE);
        if (splashScreenShownTime == Long.MAX_VALUE) {
            int level = Log.level;
            return true;
        }

        int statusCode = preferences.getStatusCode(componentId);
        Locale locale = Locale.US;
        int level = Log.level;
        if (statusCode != 0) {
            if (statusCode == 3) {
                if (!forceShow && twentyOneDayTimeout.isExpired(splashScreenShownTime)) {
                    final String rejectedForPackage = preferences.getPreferences().getString(NotificationPreferences.getWidgetAwarePrefKey(componentId, "notification-status-package"), null);
                    if (!context.getPackageName().equals(rejectedForPackage)) {
                        return true;
                    }
                }
                return threeMonthTimeout.isExpired(splashScreenShownTime);
            }
            if (statusCode == 4) {
                return oneDayTimeout.isExpired(splashScreenShownTime);
            }
        } else if (weekTimeout.isExpired(splashScreenShownTime)) {
            return true;
        }
        return sixMonthTimeout.isExpired(splashScreenShownTime);
    }

    /**
     * Shared immutable timeouts used by shouldShow; each adds amount units of calendarField to the
     * shown time.
     */
    public static final TimeoutChecker oneDayTimeout = new TimeoutChecker(Calendar.DAY_OF_MONTH, 1);
    public static final TimeoutChecker threeMonthTimeout = new TimeoutChecker(Calendar.MONTH, 3);
    public static final TimeoutChecker twentyOneDayTimeout = new TimeoutChecker(Calendar.DAY_OF_MONTH, 21);
    public static final TimeoutChecker weekTimeout = new TimeoutChecker(Calendar.DAY_OF_MONTH, 7);
    public static final TimeoutChecker sixMonthTimeout = new TimeoutChecker(Calendar.MONTH, 6);

    public static final class TimeoutChecker {

        public final int calendarField;
        public final int amount;

        public TimeoutChecker(int calendarField, int amount) {
            this.calendarField = calendarField;
            this.amount = amount;
        }

        /**
         * Checks if the specified time plus the timeout is before now.
         * @param specifiedTime time in milliseconds
         * @return true if the timeout has expired
         */
        public final boolean isExpired(long specifiedTime) {
            Calendar alarmDate = Calendar.getInstance();
            alarmDate.setTimeInMillis(specifiedTime);
            alarmDate.add(calendarField, amount);
            Calendar now = Calendar.getInstance();
            return alarmDate.before(now);
        }
    }
}
