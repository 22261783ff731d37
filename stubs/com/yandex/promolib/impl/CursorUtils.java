package com.yandex.promolib.impl;

import android.database.Cursor;

/** Stand-in for the maker's old promo library's cursor helper (not in the tree): closes a cursor, ignoring null. */
public final class CursorUtils {
    private CursorUtils() {
    }

    public static void closeQuietly(Cursor cursor) {
        if (cursor != null) {
            cursor.close();
        }
    }
}
