package com.yandex.promolib.g;

import android.util.Log;

/** Stand-in for the maker's old promo library's log (an R8 name; not in the tree). */
public final class g {
    private g() {
    }

    public static void a(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }
}
