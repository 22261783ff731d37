package unnamed;

import android.app.Activity;

/** Counts the older version's activities that are on screen (resumed and not yet paused). */
public final class ActivityTracker {
    private static int visibleActivities;

    private ActivityTracker() {
    }

    public static void activityResumed(Activity activity) {
        visibleActivities++;
    }

    public static void activityPaused(Activity activity) {
        if (visibleActivities > 0) {
            visibleActivities--;
        }
    }
}
