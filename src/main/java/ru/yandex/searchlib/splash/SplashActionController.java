package ru.yandex.searchlib.splash;

/** What the splash screen's buttons do: turn the offered feature on, apply the user's answer, report it. */
public interface SplashActionController {
    void activate();

    void applyAction(int statusCode, boolean forceStartNotification, boolean force);

    void sendStat(String buttonName);
}
