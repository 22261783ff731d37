package com.yandex.promolib.impl;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;

/** Stand-in for the maker's old promo library's reports table (not in the tree): no reports are kept or sent. */
public final class ReportsTable {
    private ReportsTable() {
    }

    public static void insertReport(SQLiteDatabase db, ContentValues values) {
    }

    public static void deleteReport(SQLiteDatabase db, ContentValues values) {
    }

    public static void markReportsReady(SQLiteDatabase db) {
    }

    public static Cursor queryReports(SQLiteDatabase db) {
        return new MatrixCursor(new String[] {"_id"});
    }

    public static Cursor queryReadyReports(SQLiteDatabase db) {
        return new MatrixCursor(new String[] {"_id"});
    }
}
