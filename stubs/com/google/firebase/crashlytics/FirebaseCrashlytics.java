// Stand-in for Firebase Crashlytics (crash reporting, an outside service that is not rebuilt):
// custom keys are kept, logs and exceptions go to the Android log.
package com.google.firebase.crashlytics;

import android.util.Log;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();
    public final Map<String, String> customKeys = new ConcurrentHashMap<>();

    private FirebaseCrashlytics() {}

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void setCustomKey(String key, String value) {
        customKeys.put(key, value);
    }

    public void log(String message) {
        Log.i("Crashlytics", message);
    }

    public void recordException(Throwable throwable) {
        Log.w("Crashlytics", throwable);
    }
}
