package ru.yandex.searchlib.splash;

/** Drives a splash screen: the screen attaches itself once it is shown. */
public interface SplashPresenter {
    void attach(SplashView view, boolean alreadyShown);

    /** The older generation's prefs button. */
    void onPrefsClicked();
}
