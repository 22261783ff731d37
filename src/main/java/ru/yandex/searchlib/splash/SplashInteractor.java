package ru.yandex.searchlib.splash;

import java.util.Locale;
import java.util.concurrent.Executor;

import ru.yandex.common.clid.ClidManager;
import ru.yandex.searchlib.SearchLibInternalCommon;
import ru.yandex.searchlib.notification.NotificationPreferences;
import ru.yandex.searchlib.stat.MetricaLogger;

/**
 * The older generation's splash interactor: the built bar's action controller, made from the parts
 * that the older screen hands in; the opt-in mode is the screen's.
 */
class SplashInteractor extends BarSplashActionController {

    SplashInteractor(MetricaLogger statisticsReporter,
                     NotificationPreferences promoRepository,
                     SplashRouter router,
                     Locale language,
                     ClidManager applicationInfo,
                     Executor schedulers) {
        super(applicationInfo, promoRepository, new NotificationStarterInteractor(router.activity),
                statisticsReporter, SearchLibInternalCommon.getStatCounterSender(), router.activity.isOptInMode());
    }
}
