/*
 * Handles the splash's no button. It turns the bar off through SplashActivity, reports both the
 * bar state and the splash closing with the answer "no", and then finishes the splash.
 */
package unnamed;

import ru.yandex.searchlib.notification.SplashActivity;

/** The splash's no: the bar stays off, the choice reported. */
public class OptInNoListener implements android.view.View.OnClickListener {
    private final SplashActivity activity;

    public OptInNoListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(android.view.View v) {
        SplashActivity.setBarEnabled(activity, false);
        // The cast throws ClassCastException if the splash's analytics is not an
        // Analytics2Extended.
        final Analytics2Extended analytics = (Analytics2Extended) SplashActivity.getAnalytics(activity);
        analytics.reportBarEnabled(false);
        analytics.reportSplashClosed(SplashActivity.isOptIn(activity), "no");
        activity.finish();
    }
}
