/*
 * Shows a splash screen that previews the notification bar and asks the user whether to keep it.
 * onCreate first picks opt-in or opt-out mode. Opt-in mode offers yes and not-interested buttons.
 * Opt-out mode offers an ok button and turns notifications on straight away. Each choice and the
 * back button write a status code to the notification preferences. The choice buttons also switch
 * notifications on or off and restart the notification service. The outcome is reported to the
 * splash session and to the opt-mode tracker. Preferences and the clid provider must be assigned
 * before the mode is computed.
 */
package ru.yandex.searchlib;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.RemoteViews;
import android.widget.TextView;

import ru.yandex.common.clid.ClidManager;
import ru.yandex.searchlib.informers.SplashInformerDataProvider;
import ru.yandex.searchlib.informers.SplashInformersData;
import ru.yandex.searchlib.notification.InformersConfiguration;
import ru.yandex.searchlib.notification.NotificationBar;
import ru.yandex.searchlib.notification.NotificationPreferencesWrapper;
import ru.yandex.searchlib.notification.NotificationServiceStarter;
import ru.yandex.searchlib.res.R;
import ru.yandex.searchlib.stat.OptModeTracker;
import ru.yandex.searchlib.stat.SplashSession;
import unnamed.Logger;
import ru.yandex.searchlib.util.ViewUtils;

public class SplashActivity extends AppCompatActivity {

    /**
     * The default is replaced in onCreate before any handler can read it.
     */
    private boolean optInMode = true;
    private NotificationPreferencesWrapper preferences;
    private SplashSession splashSession;
    private OptModeTracker optModeTracker;
    private ClidManager clidProvider;

    public static void start(@NonNull Context context) {
        Context appContext = context.getApplicationContext();
        Intent intent = new Intent(appContext, SplashActivity.class);
        // Starting from the application context requires NEW_TASK, because that context is not an
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        appContext.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.searchlib_splashscreen);

        if (savedInstanceState != null) {
            // убираем анимацию самого контейнера
            ((ViewGroup) ViewUtils.findViewById(this, R.id.bar_animation_container)).setLayoutAnimation(null);
        }

        UiConfig uiConfig = SearchLibFacade.getUiConfig();
        showBarPreview(uiConfig);

        // Must be set before optInMode is computed, because hasShowBarParam may call
        // enableNotifications, which uses both fields.
        clidProvider = SearchLibFacade.getClidProvider();
        preferences = SearchLibFacade.getNotificationPreferences();

        splashSession = SearchLibFacade.getSplashSession();
        optModeTracker = SearchLibFacade.getOptModeTracker();
        // Opt-in needs three things: no show_bar parameter in a searchlib URI, opt-in not disabled
        // in settings, and splash opt mode 2. Evaluating hasShowBarParam may itself enable
        // notifications.
        optInMode = !hasShowBarParam(getIntent())
                && !SearchLibFacade.getCommonPreferences().getSettings().isOptInDisabled()
                && SearchLibFacade.getSplashConfig().getOptMode() == 2;
        // Counted only on first creation, so a recreated activity is not reported as a second
        // showing.
        if (savedInstanceState == null) {
            splashSession.onSplashShown();
            optModeTracker.trackSplashShown(optInMode);
        }

        setupOptModeButtons();
        updateTexts(optInMode);

        View prefsButton = ViewUtils.findViewById(this, R.id.splash_prefs_button);
        // The preferences button appears only in opt-out mode and when the config enables it.
        if (!optInMode && uiConfig.isSplashPreferencesEnabled()) {
            prefsButton.setVisibility(View.VISIBLE);
            prefsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tracked before finishing; the preferences intent then comes from the real
                    // config, not the preview delegate.
                    optModeTracker.trackAction(optInMode, "settings");
                    finish();

                    Intent splashPrefsIntent = uiConfig.getSplashPreferencesIntent(v.getContext());
                    startActivity(splashPrefsIntent);
                }
            });
        } else {
            prefsButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Zero resources turn off the exit animation for every way the screen closes.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onBackPressed() {
        Logger.log("[YSearch:SplashActivity]", "BACK PRESSED");
        // In opt-in mode, back toggles the status: any code other than 4 becomes 4, and 4 becomes
        // 3, so a second back after an earlier 4 gives 3. Opt-out mode sets 1. The enabled flag is
        // left unchanged.
        if (optInMode){
            if (preferences.getNotificationStatusCode() == 4){
                preferences.setNotificationStatusCode(3);
            } else {
                preferences.setNotificationStatusCode(4);
            }
        } else {
            preferences.setNotificationStatusCode(1);
        }
        splashSession.onSplashBack();
        optModeTracker.trackAction(optInMode, "back");

        super.onBackPressed();
    }

    private void setupOptModeButtons() {
        // A ViewStub can be inflated only once, so this must run a single time per creation with
        // the layout chosen by mode.
        ViewStub optModeLayout = (ViewStub) ViewUtils.findViewById(this, R.id.opt_mode_buttons);

        if (optInMode) {
            optModeLayout.setLayoutResource(R.layout.searchlib_splashscreen_opt_in_buttons);
            optModeLayout.inflate();

            ViewUtils.findViewById(this, R.id.button_positive).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onOptionSelected(2, true, "yes");
                }
            });
            ViewUtils.findViewById(this, R.id.button_not_interested).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onOptionSelected(3, false, "no");
                }
            });
        } else {
            optModeLayout.setLayoutResource(R.layout.searchlib_splashscreen_opt_out_buttons);
            optModeLayout.inflate();

            ViewUtils.findViewById(this, R.id.button_ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onOptionSelected(1, true, "ok");
                }
            });
            // Opt-out enables notifications with status 5 and a local restart before the user
            // presses ok; pressing ok later stores status 1.
            enableNotifications(0);
        }
    }

    /**
     * yes maps to status 2 enabled, no to 3 disabled, and ok to 1 enabled. Each is applied with
     * the non-local restart and install source 0.
     */
    void onOptionSelected(int notificationStatus, boolean isNotificationEnabled, String splashAction) {
        applyNotificationSettings(isNotificationEnabled, false, notificationStatus, 0);

        optModeTracker.trackAction(optInMode, splashAction);

        // Only yes and no are reported to the session; ok is only tracked.
        switch (splashAction){
            case "yes":
                splashSession.onSplashAccepted();
                break;
            case "no":
                splashSession.onSplashDeclined();
                break;
            default: //nothing to do
        }
        finish();
    }

    /**
     * The local restart passes only this context. The other path passes the active bar package
     * from the clid provider. That call is declared to throw InterruptedException, which is
     * rethrown unchecked.
     */
    private void applyNotificationSettings(boolean enabled, boolean local, int notificationStatusCode, int installSource) {
        preferences.setNotificationEnabled(clidProvider, enabled, installSource);
        preferences.setNotificationStatusCode(notificationStatusCode);
        if (local) {
            NotificationServiceStarter.restartOnSettingChanged(this);
        } else {
            try {
                NotificationServiceStarter.restartOnSettingChanged(this, clidProvider.getActiveBarPackage());
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    private void enableNotifications(int installSource) {
        // installSource is 0 from the opt-out setup and -1 from the show_bar parameter.
        applyNotificationSettings(true, true, 5, installSource);
    }

    private void showBarPreview(@NonNull UiConfig uiConfig) {
        ViewGroup barContainer = (ViewGroup) ViewUtils.findViewById(this, R.id.bar_preview_container);
        // The bar is drawn into RemoteViews as a notification would be, then inflated into the
        // container. The settings variant is used when bar settings are enabled.
        RemoteViews barRemoteViews = new RemoteViews(getPackageName(),
                uiConfig.isBarSettingsEnabled() ? R.layout.yandex_bar_preview_settings : R.layout.yandex_bar_preview);
        new NotificationBar().drawNotification(this,
                barRemoteViews,
                new DefaultInformersConfiguration(), SearchLibInternalCommon.getTrendSettings(),
                new SplashInformerDataProvider(new SplashInformersData(this, SearchLibInternalCommon.getExtraComponents())),
                new UiConfigDelegate(uiConfig),
                null,
                null,
                null,
                null);
        View bar = barRemoteViews.apply(getApplicationContext(), barContainer);
        barContainer.addView(bar);
    }

    /**
     * Besides answering, a show_bar=true parameter immediately enables notifications.
     */
    private boolean hasShowBarParam(@Nullable Intent intent) {
        boolean result = false;
        Uri uri = getSearchlibUri(intent);
        if (uri != null && uri.getBooleanQueryParameter("show_bar", false)) {
            enableNotifications(-1);
            result = true;
        }
        return result;
    }

    /**
     * Only data URIs with the "searchlib" scheme count; a missing intent, missing data or any
     * other scheme gives null.
     */
    @Nullable
    private Uri getSearchlibUri(@Nullable Intent intent) {
        Uri uri = null;
        if (intent != null) {
            uri = intent.getData();
            if (uri != null) {
                if (!"searchlib".equals(uri.getScheme())) {
                    uri = null;
                }
            }
        }
        return uri;
    }

    private void updateTexts(boolean isOptInMode) {
        TextView headText = (TextView) ViewUtils.findViewById(this, R.id.head_text);
        TextView subText = (TextView) ViewUtils.findViewById(this, R.id.sub_text);
        if (isOptInMode) {
            headText.setText(R.string.searchlib_splashscreen_text_opt_in);
            subText.setText(R.string.searchlib_splashscreen_text_description_opt_in);
        } else {
            headText.setText(R.string.searchlib_splashscreen_text_opt_out);
            subText.setText(R.string.searchlib_splashscreen_text_description_opt_out);
        }
    }

    /**
     * Forwards the feature flags to the wrapped config, but each of its intent methods returns
     * null.
     */
    private static class UiConfigDelegate implements UiConfig {

        @NonNull
        private final UiConfig uiConfig;

        UiConfigDelegate(@NonNull UiConfig uiConfig) {
            this.uiConfig = uiConfig;
        }

        @Override
        public boolean isSplashPreferencesEnabled() {
            return uiConfig.isSplashPreferencesEnabled();
        }

        @Override
        public boolean isBarSettingsEnabled() {
            return uiConfig.isBarSettingsEnabled();
        }

        @Nullable
        @Override
        public Intent getSettingsIntent(@NonNull Context context) {
            return null;
        }

        @Nullable
        @Override
        public Intent getSplashPreferencesIntent(@NonNull Context context) {
            return null;
        }

        @Override
        public boolean isBarSupported() {
            return uiConfig.isBarSupported();
        }

        @Override
        public boolean isWidgetSupported() {
            return uiConfig.isWidgetSupported();
        }

        @Override
        public Intent createSettingsIntent(Context context) {
            return null;
        }

        @Override
        public Intent createLaunchSettingsIntent(LaunchActivity activity) {
            return null;
        }
    }

    /**
     * Reports all three informers as enabled for the preview.
     */
    private static class DefaultInformersConfiguration implements InformersConfiguration {
        @Override
        public boolean isWeatherInformerEnabled() {
            return true;
        }

        @Override
        public boolean isTrafficInformerEnabled() {
            return true;
        }

        @Override
        public boolean isRatesInformerEnabled() {
            return true;
        }
    }
}
