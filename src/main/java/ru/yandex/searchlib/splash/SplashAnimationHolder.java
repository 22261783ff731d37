package ru.yandex.searchlib.splash;

/** The new splash screen's animation of a hand tapping the bar; each holder plays it its own way. */
public interface SplashAnimationHolder {
    void resetState();

    void startAnimation();

    void cancelAnimation();
}
