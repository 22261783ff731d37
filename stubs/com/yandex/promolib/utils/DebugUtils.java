package com.yandex.promolib.utils;

/** Stand-in for the maker's old promo library (not in the tree): a warning to the Android log. */
public final class DebugUtils {
    private DebugUtils() {
    }

    public static void forceLogW(String tag, String message) {
        android.util.Log.w(tag, message);
    }
}
