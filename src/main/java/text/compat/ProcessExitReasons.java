/*
 * Static helpers over the ActivityManager exit-reason history and related platform queries. A null
 * package name with pid 0 covers the calling app's processes. A limit of 0 returns all records,
 * and a limit of 10 returns the ten most recent.
 */
package text.compat;

import android.app.ActivityManager;
import android.app.ApplicationExitInfo;
import android.os.IBinder;

import java.util.List;

public abstract class ProcessExitReasons {
    public static List getAllExitReasons(ActivityManager activityManager) {
        return activityManager.getHistoricalProcessExitReasons(null, 0, 0);
    }

    public static List getRecentExitReasons(ActivityManager activityManager) {
        return activityManager.getHistoricalProcessExitReasons(null, 0, 10);
    }

    public static void readTimestamp(ApplicationExitInfo info) {
        info.getTimestamp();
    }

    public static void querySuggestedMaxIpcSize() {
        IBinder.getSuggestedMaxIpcSizeBytes();
    }

    public static void describe(ApplicationExitInfo info) {
        info.toString();
    }
}
