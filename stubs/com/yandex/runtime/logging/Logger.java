// Stand-in for the maker's runtime: its log, written to the Android log.
package com.yandex.runtime.logging;

import android.util.Log;

public final class Logger {
    private static final String TAG = "runtime";

    private Logger() {
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }
}
