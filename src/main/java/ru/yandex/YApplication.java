package ru.yandex;

import android.app.Application;

import unnamed.ActivityInjector;
import unnamed.InjectorConfig;
import unnamed.Log;

@Deprecated
public abstract class YApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        Log.debug("[YSearchLib:YApplication]", getPackageName() + " ON CREATE");

        ActivityInjector.init(this, createInjectorConfig());
    }

    protected abstract InjectorConfig createInjectorConfig();

    /** The app's clid, as the library's requests send it. */
    public static String getClid() {
        return unnamed.SearchLib.getRequestParams().getClid();
    }

    /** The app's first screen is up (its splash gone): logged with the time since the process started. */
    public static void markStarted() {
        Log.debug("[YSearchLib:YApplication]", "started in " + (android.os.SystemClock.elapsedRealtime()
                - android.os.Process.getStartElapsedRealtime()) + " ms");
    }
}
