package com.yandex.metrica.push.a;

import android.util.Log;

/**
 * Stand-in for the maker's old push SDK's logger (R8 name; a push service, not rebuilt): one shared
 * logger writing to the Android log.
 */
public final class j {
    private static final j INSTANCE = new j();

    public static j c() {
        return INSTANCE;
    }

    public void a(String message) {
        Log.d("MetricaPush", message);
    }
}
