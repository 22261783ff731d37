package com.yandex.promolib.impl;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;

/** Stand-in for the maker's old promo library's campaigns table (not in the tree): no campaigns are kept or served. */
public final class CampaignsTable {
    private CampaignsTable() {
    }

    public static void deleteCampaign(SQLiteDatabase db, String id) {
    }

    public static void insertCampaign(SQLiteDatabase db, ContentValues values) {
    }

    public static Cursor queryCampaigns(SQLiteDatabase db, String selection, String[] selectionArgs, String sortOrder) {
        return new MatrixCursor(new String[] {"_id"});
    }

    public static Cursor queryCampaign(SQLiteDatabase db, String id) {
        return new MatrixCursor(new String[] {"_id"});
    }

    public static long getCampaignsDirSize(SQLiteDatabase db) {
        return 0L;
    }

    public static void markInactive(SQLiteDatabase db, String id) {
    }

    public static void increaseExposure(SQLiteDatabase db, String id) {
    }
}
