package com.yandex.promolib.impl;

/** Stand-in for the maker's old promo library's logger (not in the tree): a debug line to the Android log. */
public final class PromoLog {
    private PromoLog() {
    }

    public static void debug(String tag, String message) {
        android.util.Log.d(tag, message);
    }
}
