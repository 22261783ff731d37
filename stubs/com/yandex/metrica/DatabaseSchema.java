package com.yandex.metrica;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

/**
 * Stand-in for the maker's old analytics SDK (not rebuilt): the tables of its content provider's
 * database, one row each (the device id, the library's API level, the last location).
 */
final class DatabaseSchema {
    private DatabaseSchema() {
    }

    static void create(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE device_id_info (DEVICE_ID TEXT)");
        db.execSQL("CREATE TABLE api_level_info (API_LEVEL INTEGER)");
        db.execSQL("CREATE TABLE GeoLocationInfo (GeoLocation BLOB)");
        db.insert("device_id_info", null, new ContentValues());
        db.insert("api_level_info", null, ApiLevelValues.toContentValues());
        db.insert("GeoLocationInfo", null, new ContentValues());
    }

    static void upgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    static final class ApiLevelValues {
        private ApiLevelValues() {
        }

        static ContentValues toContentValues() {
            ContentValues values = new ContentValues();
            values.put("API_LEVEL", Counter.getLibraryApiLevel());
            return values;
        }
    }
}
