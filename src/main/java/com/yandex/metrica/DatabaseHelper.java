/*
 * Opens the provider's SQLite file and hands table creation and migrations to DatabaseSchema.
 */
package com.yandex.metrica;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

class DatabaseHelper extends SQLiteOpenHelper {
    public DatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        DatabaseSchema.create(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        DatabaseSchema.upgrade(db, oldVersion, newVersion);
        // After migrating, every row of api_level_info is overwritten with the current values,
        // because a null where clause matches all rows.
        db.update("api_level_info",
                DatabaseSchema.ApiLevelValues.toContentValues(),
                null,
                null);
    }
}
