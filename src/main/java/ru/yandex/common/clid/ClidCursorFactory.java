/*
 * Builds every cursor as a plain SQLiteCursor from the driver, edit table and query, ignoring the
 * database argument, for use as the factory given to ClidDatabaseHelper's constructor.
 */
package ru.yandex.common.clid;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

final class ClidCursorFactory
        implements SQLiteDatabase.CursorFactory {
    public ClidCursorFactory() {
    }

    @Override
    public Cursor newCursor(final SQLiteDatabase db, final SQLiteCursorDriver masterQuery, final String editTable, final SQLiteQuery query) {
        return new SQLiteCursor(masterQuery, editTable, query);
    }
}
