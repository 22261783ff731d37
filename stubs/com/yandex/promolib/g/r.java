package com.yandex.promolib.g;

import android.text.TextUtils;

/** Stand-in for the maker's old promo library's string helper (an R8 name; not in the tree). */
public final class r {
    private r() {
    }

    public static boolean a(String value) {
        return TextUtils.isEmpty(value);
    }
}
