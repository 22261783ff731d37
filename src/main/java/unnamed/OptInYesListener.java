/*
 * Handles the splash's yes button. It turns the bar on, reports the bar state and the closing with
 * the answer "yes", asks the splash to open the search, and then finishes it.
 */
package unnamed;

import ru.yandex.searchlib.notification.SplashActivity;

/** The splash's yes: the bar is on, the choice reported, the search opens. */
public class OptInYesListener implements android.view.View.OnClickListener {
    private final SplashActivity activity;

    public OptInYesListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(android.view.View v) {
        SplashActivity.setBarEnabled(activity, true);
        final Analytics2Extended analytics = (Analytics2Extended) SplashActivity.getAnalytics(activity);
        analytics.reportBarEnabled(true);
        analytics.reportSplashClosed(SplashActivity.isOptIn(activity), "yes");
        // The search is triggered before finish(), while the splash activity is still running.
        SplashActivity.triggerOpenSearch(activity);
        activity.finish();
    }
}
