/*
 * Splash activity base that builds its state in onCreate and attaches a presenter afterwards.
 * onCreate reads which parts to show from the intent extras and closes at once when neither bar
 * nor widget is present. When a bar is present, it builds a bar-only component set, a squared
 * notification preview renderer and a BarSplashActionController, then sets the subclass layout and
 * creates the presenter. onPostCreate attaches the presenter. The overridden accessors hand the
 * base class the components, renderer and presenter built here.
 */
package ru.yandex.searchlib.splash;

import android.util.Pair;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import ru.yandex.common.clid.ClidManager;
import ru.yandex.searchlib.SearchLibInternalCommon;
import ru.yandex.searchlib.UiConfig;
import ru.yandex.searchlib.notification.NotificationPreferences;
import ru.yandex.searchlib.preferences.LocalPreferencesHelper;
import ru.yandex.searchlib.splash.renderer.SquaredNotificationPreviewRenderer;
import ru.yandex.searchlib.stat.MetricaLogger;
import ru.yandex.searchlib.stat.StatCounterSender;

public abstract class CommonSplashActivity extends BaseSplashActivity implements SplashView {

    public MetricaLogger metricaLogger;
    /**
     * Replaced in onCreate by a bar-only set when a bar is present, so from then on hasWidget
     * answers false for this activity.
     */
    public SplashComponents components;
    public SplashPreviewRenderer previewRenderer;
    public SplashPresenter presenter;

    public abstract int getContentLayoutId();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        metricaLogger = SearchLibInternalCommon.getMetricaLogger();
        final NotificationPreferences preferences = SearchLibInternalCommon.getNotificationPreferences();
        LocalPreferencesHelper localPreferencesHelper = SearchLibInternalCommon.getLocalPreferencesHelper();

        Intent intent = getIntent();
        Bundle extras = intent != null ? intent.getExtras() : null;
        // A missing intent or missing extras count as neither part being present.
        boolean hasBar = extras != null && extras.getBoolean("splash_components.bar", false);
        boolean hasWidget = extras != null && extras.getBoolean("splash_components.widget", false);

        components = new SplashComponents(this, preferences, localPreferencesHelper, hasBar, hasWidget);
        if (!components.hasBar() && !components.hasWidget()) {
            close();
            return;
        }
        boolean isOptInMode = isOptInMode();
        // Widget components are notified before the set is reduced to the bar alone.
        if (components.hasWidget()) {
            SearchLibInternalCommon.notifyWidgetComponents();
        }
        Pair rendererAndController = null;
        if (components.hasBar()) {
            SplashComponents oldComponents = components;
            SplashComponents.Builder builder = new SplashComponents.Builder(oldComponents.appContext, oldComponents.notificationPreferences, oldComponents.preferencesHelper);
            boolean withBar = oldComponents.hasBar();
            Context builderContext = builder.appContext;
            // Passing false for the widget leaves only the bar in the new set; the old set's
            // widget flag matters only for the notification above.
            components = new SplashComponents(builderContext, builder.notificationPreferences, builder.preferencesHelper, withBar, false);

            SquaredNotificationPreviewRenderer previewRenderer;
            SplashActionController actionController;
            if (components.hasBar()) {
                SearchLibInternalCommon.getNotificationConfig();
                previewRenderer = new SquaredNotificationPreviewRenderer();
                ClidManager clidManager = SearchLibInternalCommon.getClidManager();
                NotificationPreferences notificationPreferences = SearchLibInternalCommon.getNotificationPreferences();
                NotificationStarterInteractor starterInteractor = new NotificationStarterInteractor(this);
                MetricaLogger metricaLogger = this.metricaLogger;
                StatCounterSender statCounterSender = SearchLibInternalCommon.getStatCounterSender();
                actionController = new BarSplashActionController(clidManager, notificationPreferences, starterInteractor, metricaLogger, statCounterSender, isOptInMode);
            } else {
                previewRenderer = null;
                actionController = null;
            }
            rendererAndController = new Pair(previewRenderer, actionController);
        }
        // Without a bar there is no renderer or controller, so a widget-only start closes here
        // before any layout is set.
        if (rendererAndController == null) {
            close();
            return;
        }
        setContentView(getContentLayoutId());
        this.previewRenderer = (SplashPreviewRenderer) rendererAndController.first;
        UiConfig uiConfig = SearchLibInternalCommon.getUiConfig();
        SplashActionController actionController = (SplashActionController) rendererAndController.second;
        presenter = new SplashPresenterImpl(uiConfig, actionController, isOptInMode);
    }

    @Override
    public final void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        SplashPresenter presenter = this.presenter;
        // The presenter exists only if onCreate got this far; a non-null saved state is passed to
        // attach as true.
        if (presenter != null) {
            ((SplashPresenterImpl) presenter).attach(this, savedInstanceState != null);
        }
    }

    @Override
    public final SplashPreviewRenderer getPreviewRenderer() {
        return previewRenderer;
    }

    @Override
    public final SplashPresenter getPresenter() {
        return presenter;
    }

    @Override
    public final boolean hasBar() {
        return components.hasBar();
    }

    @Override
    public final boolean hasWidget() {
        return components.hasWidget();
    }

    /**
     * Finishes first, then opens the settings intent created by the config; uiConfig must be a
     * SplashPresenterImpl.SplashUiConfig.
     */
    @Override
    public final void openConfig(UiConfig uiConfig) {
        finish();
        startActivity(((SplashPresenterImpl.SplashUiConfig) uiConfig).config.createSettingsIntent(this));
    }

    /**
     * Ends through BaseSplashActivity.finish, so the screen closes without a transition animation.
     */
    @Override
    public final void close() {
        super.finish();
    }
}
