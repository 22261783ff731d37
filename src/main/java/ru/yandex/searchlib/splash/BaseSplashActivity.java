/*
 * Builds the splash screen's views and routes its buttons and back key to the presenter's bar
 * action controller. setupViews renders an optional preview and inflates one of three button
 * layouts into a ViewStub: opt-in, bar with widget support, or default. It then picks title and
 * text strings from the opt-in flag and the hasBar and hasWidget answers. The yes, no and ok
 * handlers cast the presenter to SplashPresenterImpl and its controller to
 * BarSplashActionController, apply a status, send the button's statistic and close the view.
 * Subclasses supply the presenter, model, renderer and layout ids.
 */
package ru.yandex.searchlib.splash;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.concurrent.Executor;

import ru.yandex.searchlib.SearchLibInternalCommon;
import ru.yandex.searchlib.UiConfig;
import ru.yandex.searchlib.informers.SplashInformersData;
import ru.yandex.searchlib.notification.NotificationPreferences;
import ru.yandex.searchlib.stat.CommonStatCounterSender;
import ru.yandex.searchlib.stat.MetricaLogger;
import ru.yandex.searchlib.util.Log;
import ru.yandex.searchlib.util.ViewUtils;
import ru.yandex.searchlib.R;

abstract class BaseSplashActivity extends AppCompatActivity {

    public void setupViews(boolean optInMode, UiConfig uiConfig) {
        showUiConfig(optInMode, uiConfig);
    }

    /** The older generation's name of {@link #setupViews}, which its screens override. */
    public void showUiConfig(boolean optInMode, UiConfig uiConfig) {
        // A preview is rendered only when getPreviewRenderer returns one; informer data is built
        // fresh on each call from this activity and the extra components.
        SplashPreviewRenderer previewRenderer = getPreviewRenderer();
        if (previewRenderer != null) {
            View preview = findViewById(2131427809);
            ViewUtils.checkView(preview);
            previewRenderer.render(this, (ViewGroup) preview, SearchLibInternalCommon.getInformersConfig(), SearchLibInternalCommon.getTrendSettings(), new SplashInformersData(this, SearchLibInternalCommon.getExtraComponents()).getInformers(), uiConfig);
        }

        // The layout is chosen before inflating, because setLayoutResource must precede inflate
        // and a ViewStub can be inflated only once. Exactly one of the three branches below runs
        // per call.
        View stubView = findViewById(2131427780);
        ViewUtils.checkView(stubView);
        ViewStub controlsStub = (ViewStub) stubView;
        if (optInMode) {
            controlsStub.setLayoutResource(getOptInLayoutId());
            View layout = controlsStub.inflate();
            // Yes stores status 2 with the notification enabled, sends the "yes" statistic, then
            // closes the view. Nothing happens while there is no presenter.
            ViewUtils.findViewById(layout, 2131427463).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SplashPresenter presenter = getPresenter();
                    if (presenter != null) {
                        SplashPresenterImpl presenterImpl = (SplashPresenterImpl) presenter;
                        BarSplashActionController actionController = (BarSplashActionController) presenterImpl.actionController;
                        actionController.applyAction(2, true, false);
                        actionController.sendStat("yes");
                        SplashView splashView = presenterImpl.view;
                        if (splashView != null) {
                            splashView.close();
                        }
                    }
                }
            });
            View noButton = layout.findViewById(2131427461);
            ViewUtils.checkView(noButton);
            // No stores status 3 with the notification disabled, then sends "no" and closes.
            noButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SplashPresenter presenter = getPresenter();
                    if (presenter != null) {
                        SplashPresenterImpl presenterImpl = (SplashPresenterImpl) presenter;
                        BarSplashActionController actionController = (BarSplashActionController) presenterImpl.actionController;
                        actionController.applyAction(3, false, false);
                        actionController.sendStat("no");
                        SplashView splashView = presenterImpl.view;
                        if (splashView != null) {
                            splashView.close();
                        }
                    }
                }
            });
            View yesButtonView = layout.findViewById(2131427463);
            ViewUtils.checkView(yesButtonView);
            ((Button) yesButtonView).setText(R.string.searchlib_splash_button_yes);
            View noButtonView = layout.findViewById(2131427461);
            ViewUtils.checkView(noButtonView);
            ((Button) noButtonView).setText(R.string.searchlib_splash_button_no);
        } else if (hasBar() && ((SplashPresenterImpl.SplashUiConfig) uiConfig).config.isWidgetSupported()) {
            controlsStub.setLayoutResource(getSettingsLayoutId());
            View layout = controlsStub.inflate();
            Button okButton = (Button) ViewUtils.findViewById(layout, 2131427463);
            // Ok here has the same effect as the default layout's button: activate, then the "ok"
            // statistic, then close.
            okButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SplashPresenter presenter = getPresenter();
                    if (presenter != null) {
                        SplashPresenterImpl presenterImpl = (SplashPresenterImpl) presenter;
                        BarSplashActionController actionController = (BarSplashActionController) presenterImpl.actionController;
                        // activate stores status 1 with the notification enabled.
                        actionController.activate();
                        actionController.sendStat("ok");
                        SplashView splashView = presenterImpl.view;
                        if (splashView != null) {
                            splashView.close();
                        }
                    }
                }
            });
            View settingsView = layout.findViewById(2131427461);
            ViewUtils.checkView(settingsView);
            Button settingsButton = (Button) settingsView;
            settingsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SplashPresenter presenter = getPresenter();
                    if (presenter != null) {
                        SplashPresenterImpl presenterImpl = (SplashPresenterImpl) presenter;
                        SplashView splashView = presenterImpl.view;
                        if (splashView != null) {
                            // Settings closes the splash and opens the config's settings intent,
                            // and stores no status. The "settings" action is logged and reported
                            // only when the presenter still has a view.
                            splashView.openConfig(presenterImpl.uiConfig);
                            BarSplashActionController actionController = (BarSplashActionController) presenterImpl.actionController;
                            MetricaLogger metricaLogger = actionController.metricaLogger;
                            boolean isOptIn = actionController.optInMode;
                            metricaLogger.logSplashAction("settings", "bar", isOptIn);
                            ((CommonStatCounterSender) actionController.statCounterSender).reportSettings(isOptIn);
                        }
                    }
                }
            });
            okButton.setText(R.string.searchlib_splash_button_ok);
            settingsButton.setText(R.string.searchlib_splash_button_settings);
        } else {
            // Default layout: a single button with the got-it label, acting like the ok button
            // above.
            controlsStub.setLayoutResource(getDefaultLayoutId());
            View layout = controlsStub.inflate();
            ViewUtils.findViewById(layout, 2131427462).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SplashPresenter presenter = getPresenter();
                    if (presenter != null) {
                        SplashPresenterImpl presenterImpl = (SplashPresenterImpl) presenter;
                        BarSplashActionController actionController = (BarSplashActionController) presenterImpl.actionController;
                        actionController.activate();
                        actionController.sendStat("ok");
                        SplashView splashView = presenterImpl.view;
                        if (splashView != null) {
                            splashView.close();
                        }
                    }
                }
            });
            View okButton = layout.findViewById(2131427462);
            ViewUtils.checkView(okButton);
            ((Button) okButton).setText(R.string.searchlib_splash_button_got_it);
        }

        View titleView = findViewById(2131427647);
        ViewUtils.checkView(titleView);
        TextView title = (TextView) titleView;
        View textView = findViewById(2131427988);
        ViewUtils.checkView(textView);
        TextView text = (TextView) textView;
        int textId = R.string.searchlib_splash_text;
        int titleId = R.string.searchlib_splash_title;

        // Texts are chosen after the buttons. In opt-in mode, specific strings apply only when
        // exactly one part is present; with both or neither, the generic title and text stay.
        // Outside opt-in mode, the widget-supported strings win whenever a bar is present and the
        // config supports widgets, matching the button branch above.
        boolean hasBar = hasBar();
        boolean hasWidget = hasWidget();
        if (optInMode) {
            if (!hasBar || !hasWidget) {
                if (hasBar) {
                    titleId = R.string.searchlib_splash_opt_in_bar_title;
                    textId = R.string.searchlib_splash_opt_in_bar_text;
                } else if (hasWidget) {
                    titleId = R.string.searchlib_splash_opt_in_widget_title;
                    textId = R.string.searchlib_splash_opt_in_widget_text;
                }
            }
        } else {
            if (hasBar && ((SplashPresenterImpl.SplashUiConfig) uiConfig).config.isWidgetSupported()) {
                titleId = R.string.searchlib_splash_bar_widget_supported_title;
                textId = R.string.searchlib_splash_bar_widget_supported_text;
            } else if (hasBar && hasWidget) {
                titleId = R.string.searchlib_splash_bar_and_widget_title;
                textId = R.string.searchlib_splash_bar_and_widget_text;
            } else if (hasBar) {
                titleId = R.string.searchlib_splash_bar_title;
                textId = R.string.searchlib_splash_bar_text;
            } else if (hasWidget) {
                titleId = R.string.searchlib_splash_widget_title;
                textId = R.string.searchlib_splash_widget_text;
            }
        }

        title.setText(titleId);
        text.setText(textId);
    }

    /**
     * May return null before a presenter is built; every caller in this class checks for that.
     */
    protected abstract SplashPresenter getPresenter();

    /** The older generation's screens show no preview. */
    public SplashPreviewRenderer getPreviewRenderer() {
        return null;
    }

    /** The older generation's screens answer from their model; without one, neither part. */
    public boolean hasBar() {
        SplashModel model = getModel();
        return model != null && model.hasBar();
    }

    public boolean hasWidget() {
        SplashModel model = getModel();
        return model != null && model.hasWidget();
    }

    protected SplashModel getModel() {
        return null;
    }

    protected Executor getSchedulers() {
        return SearchLibInternalCommon.getExecutor();
    }

    /** The older generation's second step after showUiConfig; the texts are already set there. */
    public void applyUiConfig(UiConfig uiConfig) {
    }

    /** As the built screens: the splash closes, then the config's settings open. */
    public void openConfig(UiConfig uiConfig) {
        finish();
        startActivity(((SplashPresenterImpl.SplashUiConfig) uiConfig).config.createSettingsIntent(this));
    }

    public void close() {
        finish();
    }

    /** The intent of a splash screen; optInMode is read back by {@link #isOptInMode}. */
    protected static Intent createIntent(Context context, Class<? extends BaseSplashActivity> activityClass, boolean optInMode) {
        return new Intent(context, activityClass).putExtra("opt_in_mode", optInMode);
    }

    /**
     * A start from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, which Android requires for
     * such starts.
     */
    protected static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Layout ids for the three button layouts; subclasses override them, and in the base the
     * settings and opt-in ids are the same.
     */
    public int getSettingsLayoutId() {
        return 2131624146;
    }

    public int getOptInLayoutId() {
        return 2131624146;
    }

    public int getDefaultLayoutId() {
        return 2131624147;
    }

    /**
     * An install type of "optout" in the migrated preferences overrides the intent extra.
     * Otherwise the extra written by createIntent decides, and it defaults to false when absent.
     */
    public final boolean isOptInMode() {
        String installType = SearchLibInternalCommon.getLocalPreferencesHelper().getMigratedPreferences().sharedPreferences.getString("key_install_type", null);
        if ("optout".equals(installType)) {
            return false;
        }
        return getIntent().getBooleanExtra("opt_in_mode", false);
    }

    @Override
    public final void onDestroy() {
        // Clearing the presenter's view leaves it without a reference to this activity, and
        // handlers that read view then find null.
        SplashPresenter presenter = getPresenter();
        if (presenter != null) {
            ((SplashPresenterImpl) presenter).view = null;
        }
        super.onDestroy();
    }

    /**
     * Back updates the stored bar status before the activity finishes. In opt-in mode it
     * alternates: a first back writes 4, which BaseSplashComponent treats as due again after one
     * day. A back while the status is already 4 writes 3, which falls under status 3's longer
     * timeouts. Outside opt-in mode back writes 1, like the ok button, but leaves the notification
     * setting unchanged.
     */
    @Override
    public void onBackPressed() {
        int level = Log.level;
        SplashPresenter presenter = getPresenter();
        if (presenter != null) {
            BarSplashActionController actionController = (BarSplashActionController) ((SplashPresenterImpl) presenter).actionController;
            NotificationPreferences preferences = actionController.preferences;
            if (actionController.optInMode) {
                if (preferences.getStatusCode(1) == 4) {
                    NotificationPreferences.Editor editor = preferences.edit();
                    editor.setStatusCode(3);
                    editor.commit();
                } else {
                    NotificationPreferences.Editor editor = preferences.edit();
                    editor.setStatusCode(4);
                    editor.commit();
                }
            } else {
                NotificationPreferences.Editor editor = preferences.edit();
                editor.setStatusCode(1);
                editor.commit();
            }
            MetricaLogger metricaLogger = actionController.metricaLogger;
            boolean optInMode = actionController.optInMode;
            // The back statistic is sent in every mode, after the status is committed.
            metricaLogger.logSplashAction("back", "bar", optInMode);
            ((CommonStatCounterSender) actionController.statCounterSender).reportBack(optInMode);
        }
        super.onBackPressed();
    }

    /**
     * Zero animations after finish remove the closing transition; close and openConfig both end
     * here.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }
}
