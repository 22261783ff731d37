package com.yandex.promolib.impl;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** Stand-in for the maker's old promo library's database helper (not in the tree): one shared, empty in-memory database. */
public final class PromoDbHelper extends SQLiteOpenHelper {
    private static PromoDbHelper instance;

    private PromoDbHelper(Context context) {
        super(context, null, null, 1);
    }

    public static synchronized PromoDbHelper getInstance(Context context) {
        if (instance == null) {
            instance = new PromoDbHelper(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
