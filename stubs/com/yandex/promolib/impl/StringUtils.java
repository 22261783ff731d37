package com.yandex.promolib.impl;

import android.text.TextUtils;

/** Stand-in for the maker's old promo library's string helper (not in the tree): null-safe checks and defaults. */
public final class StringUtils {
    private StringUtils() {
    }

    /** Never null: an absent value reads as empty. */
    public static String sanitize(String value) {
        return value == null ? "" : value;
    }

    public static boolean isEmpty(String value) {
        return TextUtils.isEmpty(value);
    }

    public static boolean isNullOrEmpty(String value) {
        return TextUtils.isEmpty(value);
    }

    public static String valueOrDefault(String value, String fallback) {
        return TextUtils.isEmpty(value) ? fallback : value;
    }
}
