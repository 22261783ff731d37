/*
 * Exposes three tables (device id, API level and geolocation) through content URIs whose authority
 * is the host package name plus the class's simple name. onCreate builds the SQLite helper and
 * maps each path to a code (0, 1, 2), and query and update switch on that code. Only device id and
 * geolocation can be written, and only by updating rows that already exist; insert and delete
 * change nothing.
 */
package com.yandex.metrica;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.net.Uri;

import java.util.Locale;

/**
 * Content provider sharing device id, API level and location data
 */
abstract public class MetricaContentProvider extends ContentProvider {
    private static final String authorityPattern;
    /**
     * Used as the database version, so raising the library API level makes DatabaseHelper run
     * onUpgrade on the next open.
     */
    private static final int databaseVersion = Counter.getLibraryApiLevel();

    private SQLiteOpenHelper dbHelper;
    private UriMatcher uriMatcher;

    public static final String providerName;
    public static final String deviceIdUri, apiLevelUri, geoLocationUri;

    static {
        MetricaContentProvider.class.getSimpleName();
        providerName = MetricaContentProvider.class.getSimpleName();
        // For example getAuthority("com.example.app") yields
        // "com.example.app.MetricaContentProvider"; the three URI constants keep the %s
        // placeholder and must be formatted the same way.
        authorityPattern = "%s." + providerName;
        deviceIdUri = "content://" + authorityPattern + "/DEVICE_ID";
        apiLevelUri = "content://" + authorityPattern + "/API_LEVEL";
        geoLocationUri = "content://" + authorityPattern + "/GeoLocation";
    }

    public static String getAuthority(final String sdk) {
        return String.format(Locale.US, authorityPattern, sdk);
    }

    @Override
    public boolean onCreate() {
        dbHelper = new DatabaseHelper(getContext(), "metrica_data.db", null, databaseVersion);
        // The matcher only accepts URIs whose authority uses this app's own package, so URIs
        // formatted for another package give NO_MATCH.
        final String authority = getContext().getPackageName() + "." + providerName;
        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        uriMatcher.addURI(authority, "DEVICE_ID", 0);
        uriMatcher.addURI(authority, "API_LEVEL", 1);
        uriMatcher.addURI(authority, "GeoLocation", 2);
        return false;
    }

    @Override
    public int update(final Uri uri, final ContentValues values, final String selection, final String[] selectionArgs) {
        int rows = 0;
        switch (uriMatcher.match(uri)) {
            case 0:
                String deviceId = values.getAsString("DEVICE_ID");
                // The bound parameter keeps the value out of the SQL text; with no WHERE clause
                // every row is set, and an empty table gives 0 rows.
                try (SQLiteStatement statement = dbHelper.getWritableDatabase().compileStatement(
                        "UPDATE device_id_info SET DEVICE_ID = ?")) {
                    DatabaseUtils.bindObjectToProgram(statement, 1, deviceId);
                    rows = statement.executeUpdateDelete();
                }
                break;
            case 2:
                byte[] location = values.getAsByteArray("GeoLocation");
                final SQLiteDatabase db = dbHelper.getWritableDatabase();
                ContentValues locationValues = new ContentValues();
                locationValues.put("GeoLocation", location);
                // Same rule as the device id case: all rows of GeoLocationInfo get the byte array,
                // and nothing is inserted when the table is empty.
                rows = db.update("GeoLocationInfo", locationValues, null, null);
                break;
            // API_LEVEL cannot be written here, so its updates fall through and report 0 rows.
            case 1:
            default:
                break;
        }
        return rows;
    }

    @Override
    public String getType(final Uri uri) {
        return null;
    }

    @Override
    public int delete(final Uri uri, final String s, final String[] strings) {
        return 0;
    }

    @Override
    public Cursor query(final Uri uri, final String[] projection, final String selection, final String[] selectionArgs, final String sortOrder) {
        Cursor cursor = null;
        // Each known path returns every column of its whole table; an unmatched URI returns a null
        // cursor.
        switch (uriMatcher.match(uri)) {
            case 0:
                cursor = dbHelper.getReadableDatabase().rawQuery(
                        "SELECT * " + "FROM device_id_info", null);
                break;
            case 1:
                cursor = dbHelper.getReadableDatabase().rawQuery(
                        "SELECT * " + "FROM api_level_info", null);
                break;
            case 2:
                cursor = dbHelper.getReadableDatabase().rawQuery(
                        "SELECT * " + "FROM GeoLocationInfo", null);
                break;
            default:
                break;
        }
        return cursor;
    }

    @Override
    public Uri insert(final Uri uri, final ContentValues contentValues) {
        return null;
    }
}
