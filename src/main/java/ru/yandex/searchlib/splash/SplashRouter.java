package ru.yandex.searchlib.splash;

/** The older generation's splash router: the screen that the splash's answers start from. */
class SplashRouter {

    final BaseSplashActivity activity;

    SplashRouter(BaseSplashActivity activity) {
        this.activity = activity;
    }
}
