/*
 * Applies the user's choice on the bar splash screen and reports it. applyAction stores the
 * enabled flag and a status code in the notification preferences. It then either restarts the
 * notification for the changed setting or starts it for the active bar package. sendStat
 * separately reports the pressed button to the metrica logger and the stat counter sender. The
 * splash activities call applyAction or activate first and sendStat after, through this controller
 * held by the presenter.
 */
package ru.yandex.searchlib.splash;

import android.content.Context;

import ru.yandex.common.clid.ClidManager;
import ru.yandex.searchlib.notification.NotificationPreferences;
import ru.yandex.searchlib.notification.NotificationStarter;
import ru.yandex.searchlib.notification.NotificationStarterHelper;
import ru.yandex.searchlib.stat.CommonStatCounterSender;
import ru.yandex.searchlib.stat.MetricaLogger;
import ru.yandex.searchlib.stat.StatCounterSender;
import ru.yandex.searchlib.util.Log;

class BarSplashActionController implements SplashActionController {
    public final ClidManager clidManager;
    public final NotificationPreferences preferences;
    public final NotificationStarterInteractor starterInteractor;
    public final MetricaLogger metricaLogger;
    public final StatCounterSender statCounterSender;
    public final boolean optInMode;

    public BarSplashActionController(ClidManager clidManager, NotificationPreferences preferences, NotificationStarterInteractor starterInteractor, MetricaLogger metricaLogger, StatCounterSender statCounterSender, boolean optInMode) {
        this.clidManager = clidManager;
        this.preferences = preferences;
        this.starterInteractor = starterInteractor;
        this.metricaLogger = metricaLogger;
        this.statCounterSender = statCounterSender;
        this.optInMode = optInMode;
    }

    public final void activate() {
        applyAction(1, true, false);
    }

    /**
     * The preferences are committed before any start, so the starter sees the new enabled flag and
     * status code. With force set, the notification is only restarted for the changed setting.
     * Otherwise it is started for the package that getActiveBarPackage returns, and nothing starts
     * when that is null. For example, the opt-in "no" button passes (3, false, false): the
     * notification is stored disabled, the status becomes 3, and a start is attempted for the
     * active bar package.
     */
    public final void applyAction(int statusCode, boolean forceStartNotification, boolean force) {
        NotificationPreferences.Editor editor = preferences.edit();
        ClidManager clidManager = this.clidManager;
        editor.setEnabled(clidManager, forceStartNotification, 0);
        editor.setStatusCode(statusCode);
        editor.commit();

        Context appContext = starterInteractor.appContext;
        if (force) {
            NotificationStarterHelper.restartOnSettingChanged(appContext);
            return;
        }
        try {
            String packageName = clidManager.getActiveBarPackage();
            if (packageName == null) {
                int level = Log.level;
            } else {
                int level = Log.level;
                NotificationStarter.Params.Builder builder = new NotificationStarter.Params.Builder();
                builder.packageName = packageName;
                builder.updatePreferences = false;
                NotificationStarterHelper.startNotification(appContext, builder.build(), false);
            }
        } catch (InterruptedException e) {
            // An interruption while querying or starting is rethrown as an unchecked exception.
            throw new RuntimeException(e);
        }
    }

    public final void sendStat(String buttonName) {
        MetricaLogger metricaLogger = this.metricaLogger;
        boolean optInMode = this.optInMode;
        metricaLogger.logSplashAction(buttonName, "bar", optInMode);
        StatCounterSender statCounterSender = this.statCounterSender;
        // The names "ok", "yes" and "no" also reach the counter sender, which must be a
        // CommonStatCounterSender for the cast to succeed. Any other name goes only to the metrica
        // logger.
        switch (buttonName) {
            case "ok":
                ((CommonStatCounterSender) statCounterSender).reportOk(optInMode);
                break;
            case "yes":
                ((CommonStatCounterSender) statCounterSender).reportYes(optInMode);
                break;
            case "no":
                ((CommonStatCounterSender) statCounterSender).reportNo(optInMode);
                break;
            default:
                break;
        }
    }
}
