/*
 * Splash activity for the bar that wires a presenter, a bar action controller and an animation
 * controller together. onCreate builds these after the layout is set, then attaches the presenter,
 * which sets up the views. Window focus drives the animation: gaining focus resets and starts it,
 * while losing focus or pausing cancels it.
 */
package ru.yandex.searchlib.splash;

import android.os.Bundle;

import androidx.annotation.NonNull;

import ru.yandex.searchlib.R;
import ru.yandex.searchlib.SearchLibInternalCommon;
import ru.yandex.searchlib.UiConfig;
import ru.yandex.searchlib.splash.renderer.SquaredNotificationPreviewRenderer;
import ru.yandex.searchlib.util.ViewUtils;

public class NewSplashActivity extends BaseSplashActivity implements SplashView {

    public SquaredNotificationPreviewRenderer mPreviewRenderer;
    public SplashPresenter mPresenter;
    public SplashAnimationController mAnimationController;

    @Override
    public final void openConfig(@NonNull UiConfig config) {
        finish();
        // The cast holds only for configs passed by SplashPresenterImpl, which wraps its UiConfig
        // in SplashUiConfig; the activity finishes before it starts the settings screen.
        startActivity(((SplashPresenterImpl.SplashUiConfig) config).config.createSettingsIntent(this));
    }

    @Override
    public final void close() {
        super.finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ViewUtils.setupWindow(this);

        setContentView(R.layout.sl_activity_splash_new);

        // Must follow setContentView, since every holder looks up its views by id in its
        // constructor.
        mAnimationController = new SplashAnimationController(this);

        SearchLibInternalCommon.getNotificationConfig();
        mPreviewRenderer = new SquaredNotificationPreviewRenderer();

        final boolean singleComponentInOptInMode = isOptInMode();

        SplashPresenterImpl presenter = new SplashPresenterImpl(
                SearchLibInternalCommon.getUiConfig(),
                new BarSplashActionController(
                        SearchLibInternalCommon.getClidManager(),
                        SearchLibInternalCommon.getNotificationPreferences(),
                        new NotificationStarterInteractor(this),
                        SearchLibInternalCommon.getMetricaLogger(),
                        SearchLibInternalCommon.getStatCounterSender(),
                        singleComponentInOptInMode),
                singleComponentInOptInMode);
        mPresenter = presenter;

        // A non-null saved state means the activity is being recreated, so the presenter does not
        // report the shown event again.
        presenter.attach(this, savedInstanceState != null);
    }

    @Override
    public final void onPause() {
        super.onPause();
        mAnimationController.holder.cancelAnimation();
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Focus arrives after the first layout, so the holders read real view heights here.
        if (hasFocus) {
            mAnimationController.holder.resetState();
            mAnimationController.holder.startAnimation();
        } else {
            mAnimationController.holder.cancelAnimation();
        }
    }

    @Override
    public final SplashPreviewRenderer getPreviewRenderer() {
        return mPreviewRenderer;
    }

    @Override
    public final SplashPresenter getPresenter() {
        return mPresenter;
    }

    /**
     * This splash offers only the bar, never the widget.
     */
    @Override
    public final boolean hasBar() {
        return true;
    }

    @Override
    public final boolean hasWidget() {
        return false;
    }
}
