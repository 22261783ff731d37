/*
 * Runs the splash screen on top of BaseSplashActivity. onCreate wires a SplashPresenterImpl to a
 * SplashInteractor, which gets the statistics reporter, promo repository, a router bound to this
 * activity, the language and application info providers, and the base class's schedulers. onCreate
 * then attaches this activity as the view and reports whether the state was restored. The
 * presenter calls back through showUiConfig, applyUiConfig and closeScreen. The base class reaches
 * the model and presenter through getModel and getPresenter.
 */
package ru.yandex.searchlib.splash;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;

import ru.yandex.searchlib.SearchLib;
import ru.yandex.searchlib.UiConfig;
import ru.yandex.searchlib.base.R;
import ru.yandex.searchlib.util.ViewUtils;

public class SplashActivity extends BaseSplashActivity implements SplashView {

    private SplashPresenter presenter;
    private SplashModel model;

    /**
     * Builds the intent with the base class's createIntent, which carries the opt-in flag, and
     * starts it through the base class's start.
     */
    static void launch(@NonNull final Context context, final boolean optInMode) {
        start(context, createIntent(context, SplashActivity.class, optInMode));
    }

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.searchlib_splashscreen);
        // On recreation the layout animation of the bar container is cleared, so the entry
        // animation does not play a second time.
        if (savedInstanceState != null) {
            final ViewGroup barAnimationContainer = (ViewGroup) ViewUtils.findView(this, R.id.bar_animation_container);
            barAnimationContainer.setLayoutAnimation(null);
        }

        // The model is not handed to the presenter; the base class reaches it only through
        // getModel.
        model = new ModelImpl();
        presenter = new SplashPresenterImpl(
                SearchLib.getConfigProvider(),
                new SplashInteractor(
                        SearchLib.getStatisticsReporter(),
                        SearchLib.getPromoRepository(),
                        new SplashRouter(this),
                        SearchLib.getLanguageProvider(),
                        SearchLib.getApplicationInfo(),
                        getSchedulers()
                ),
                getSchedulers());
        // The second argument is true exactly when the activity is being restored from saved
        // state.
        presenter.attach(this, savedInstanceState != null);
    }

    @Override
    public void showUiConfig(final boolean optInMode, @NonNull final UiConfig uiConfig) {
        super.showUiConfig(optInMode, uiConfig);
        final View button = ViewUtils.findView(this, R.id.splash_prefs_button);
        // The prefs button is shown only outside opt-in mode and only when the config enables
        // prefs; otherwise it is removed with GONE.
        if (!optInMode && uiConfig.isPrefsEnabled()) {
            button.setVisibility(View.VISIBLE);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    // The presenter is read through getPresenter and checked for null before the
                    // click is forwarded.
                    final SplashPresenter presenter = getPresenter();
                    if (presenter != null) {
                        presenter.onPrefsClicked();
                    }
                }
            });
        } else {
            button.setVisibility(View.GONE);
        }
    }

    @Override
    public void closeScreen() {
        finish();
    }

    @Override
    public void applyUiConfig(@NonNull final UiConfig uiConfig) {
        super.applyUiConfig(uiConfig);
    }

    @Nullable
    @Override
    protected SplashModel getModel() {
        return model;
    }

    @Nullable
    @Override
    protected SplashPresenter getPresenter() {
        return presenter;
    }
}
