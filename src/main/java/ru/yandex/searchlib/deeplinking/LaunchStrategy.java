package ru.yandex.searchlib.deeplinking;

import android.content.Context;

/** Steps tried in turn to open something (an app, a browser, a url) until one does. */
public interface LaunchStrategy {
    LaunchStrategy addStep(Step step);

    boolean launch(Context context);

    /** One way to open it: returns the package that opened it, or null when this way can't. */
    interface Step {
        String launch(Context context);
    }

    /** Told which package a strategy opened. */
    interface LaunchListener {
        void onLaunch(String packageName);
    }
}
