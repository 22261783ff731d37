package ru.yandex.searchlib.splash;

/** The older generation's splash model: which parts the splash offers. */
public interface SplashModel {

    boolean hasBar();

    boolean hasWidget();
}
