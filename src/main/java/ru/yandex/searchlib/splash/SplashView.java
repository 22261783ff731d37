/*
 * Contract the presenter drives: the view sets itself up after attach, opens settings for a given
 * config, and closes the screen.
 */
package ru.yandex.searchlib.splash;

import androidx.annotation.NonNull;

import ru.yandex.searchlib.UiConfig;

public interface SplashView {

    void setupViews(boolean singleComponentInOptInMode,
                    @NonNull UiConfig uiConfig);

    void openConfig(@NonNull UiConfig uiConfig);

    void close();

    /** The older generation's name of {@link #close}. */
    default void closeScreen() {
        close();
    }
}
