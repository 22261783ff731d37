/*
 * Presenter for the bar splash. It holds the UI config wrapped in SplashUiConfig, the action
 * controller and the opt-in flag, and pushes them to the view. attach stores the view, applies the
 * controller's action when not in opt-in mode, reports the shown event on the first display, and
 * finally asks the view to set itself up. Until attach runs, the view is null and settings clicks
 * are ignored.
 */
package ru.yandex.searchlib.splash;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import java.util.Map;
import java.util.concurrent.Executor;

import ru.yandex.searchlib.LaunchActivity;
import ru.yandex.searchlib.UiConfig;
import ru.yandex.searchlib.stat.CommonStatCounterSender;
import ru.yandex.searchlib.stat.MetricaLogger;
import ru.yandex.searchlib.stat.ParamsBuilder;

class SplashPresenterImpl implements SplashPresenter {

    public final UiConfig uiConfig;
    public final boolean singleComponentInOptInMode;
    public final SplashActionController actionController;
    public SplashView view;


    public SplashPresenterImpl(@NonNull UiConfig uiConfig,
                               @NonNull SplashActionController actionController,
                               boolean singleComponentInOptInMode) {
        // NewSplashActivity.openConfig needs this wrapping, because it casts the config it
        // receives back to SplashUiConfig.
        this.uiConfig = new SplashUiConfig(uiConfig);
        this.actionController = actionController;
        this.singleComponentInOptInMode = singleComponentInOptInMode;
    }

    /** The older generation's splash: its interactor is the bar's action controller. */
    public SplashPresenterImpl(@NonNull UiConfig uiConfig,
                               @NonNull SplashInteractor interactor,
                               @NonNull Executor schedulers) {
        // The interactor's own opt-in flag serves as the single-component flag.
        this(uiConfig, interactor, interactor.optInMode);
    }

    /** As the built settings button: the view opens the config's settings. */
    @Override
    public final void onPrefsClicked() {
        if (view != null) {
            view.openConfig(uiConfig);
        }
    }

    public final void attach(@NonNull final SplashView view, final boolean alreadyShown) {
        this.view = view;
        // Precondition: the controller passed in must be a BarSplashActionController, or this cast
        // throws ClassCastException.
        BarSplashActionController controller = (BarSplashActionController) actionController;
        if (!controller.optInMode) {
            controller.applyAction(5, true, true);
        }
        // alreadyShown is true on recreation from saved state, so the event and the opt state are
        // reported once per display.
        if (!alreadyShown) {
            MetricaLogger metricaLogger = controller.metricaLogger;
            ParamsBuilder params = MetricaLogger.createParams(2);
            Map paramsMap = params.params;
            paramsMap.put("kind", "bar");
            boolean optIn = controller.optInMode;
            paramsMap.put("opt_in", optIn);
            metricaLogger.reportEvent("searchlib_splash_shown", params);
            ((CommonStatCounterSender) controller.statCounterSender).reportOptState(optIn);
        }
        // Runs after reporting and passes the wrapped config, so the view receives the same object
        // that openConfig later gets.
        this.view.setupViews(singleComponentInOptInMode, uiConfig);
    }

    public static class SplashUiConfig implements UiConfig {

        public final UiConfig config;

        public SplashUiConfig(@NonNull UiConfig config) {
            this.config = config;
        }

        @Override
        public final Intent createSettingsIntent(final Context context) {
            return config.createSettingsIntent(context);
        }

        @Override
        public final boolean isBarSupported() {
            return config.isBarSupported();
        }

        @Override
        public final boolean isWidgetSupported() {
            return config.isWidgetSupported();
        }

        @Override
        public final Intent createLaunchSettingsIntent(LaunchActivity launchActivity) {
            // Always null here; of the intents, only the settings intent is delegated.
            return null;
        }
    }
}
