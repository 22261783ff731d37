package unnamed;

import ru.yandex.searchlib.notification.SplashActivity;

/** The opt-out splash's OK (the bar is on already): reported, the search opens. */
public class OptOutOkListener implements android.view.View.OnClickListener {
    private final SplashActivity activity;

    public OptOutOkListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(android.view.View v) {
        ((Analytics2Extended) SplashActivity.getAnalytics(activity)).reportSplashClosed(SplashActivity.isOptIn(activity), "ok");
        SplashActivity.triggerOpenSearch(activity);
        activity.finish();
    }
}
