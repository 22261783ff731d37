/*
 * Creates and migrates a SQLite schema of three tables: clids, apps and entry_points. onCreate
 * builds the layout that the upgrade steps end with, while onUpgrade and onDowngrade walk one
 * version at a time and apply only that version's change. Entry point types are text names in that
 * final layout and integer codes before it, and the steps convert between the two.
 */
package ru.yandex.common.clid;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

public final class ClidDatabaseHelper extends SQLiteOpenHelper {

    public ClidDatabaseHelper(final Context context, final String name, final SQLiteDatabase.CursorFactory factory, final int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(final SQLiteDatabase database) {
        database.execSQL("CREATE TABLE IF NOT EXISTS clids (_id INTEGER PRIMARY KEY,identity TEXT,type TEXT,application TEXT,version INTEGER,timestamp INTEGER,clid TEXT);");
        database.execSQL("CREATE TABLE IF NOT EXISTS apps (application TEXT PRIMARY KEY,state TEXT,timestamp INTEGER);");
        database.execSQL("CREATE TABLE IF NOT EXISTS entry_points (_id INTEGER PRIMARY KEY,application TEXT,entry_point_type TEXT,entry_point_id TEXT,clid TEXT);");
    }

    @Override
    public void onUpgrade(final SQLiteDatabase db, int oldVersion, final int newVersion) {
        // The pre-increment makes the first case run oldVersion + 1, so upgrading from 1 to 4 runs
        // cases 2, 3 and 4 in that order; versions without a case do nothing.
        while (++oldVersion <= newVersion) {
            switch (oldVersion) {
                case 2: {
                    // Version 2 stores entry_point_type as INTEGER; case 4 later rebuilds the
                    // table with TEXT.
                    db.execSQL("CREATE TABLE IF NOT EXISTS entry_points (_id INTEGER PRIMARY KEY, application TEXT, entry_point_type INTEGER, entry_point_id TEXT, clid TEXT);");
                    break;
                }
                case 3: {
                    final long currentTimeMillis = System.currentTimeMillis();
                    ContentValues values = null;
                    try {
                        db.beginTransaction();
                        // Adding the column and stamping every existing apps row with one shared
                        // current time run in a single transaction. An exception skips
                        // setTransactionSuccessful, so the step rolls back. The break leaves the
                        // switch only after finally has ended the transaction.
                        db.execSQL("ALTER TABLE apps ADD timestamp INTEGER;");
                        values = new ContentValues();
                        values.put("timestamp", currentTimeMillis);
                        db.update("apps", values, null, null);
                        db.setTransactionSuccessful();
                        break;
                    }
                    catch (SQLiteException e) {
                        throw e;
                    }
                    finally {
                        db.endTransaction();
                    }
                }
                case 4: {
                    try {
                        db.beginTransaction();
                        // The column type is changed by rebuilding the table. The old table is
                        // renamed, the TEXT layout is created, and rows are copied with codes 0 to
                        // 3 mapped to bar, widget, launcher and label and any other code mapped to
                        // launcher. The old table is then dropped. _id is not copied, so rows get
                        // new ids.
                        db.execSQL("ALTER TABLE entry_points RENAME TO " + "entry_points_old");
                        db.execSQL("CREATE TABLE IF NOT EXISTS entry_points (_id INTEGER PRIMARY KEY,application TEXT,entry_point_type TEXT,entry_point_id TEXT,clid TEXT);");
                        db.execSQL("INSERT INTO entry_points (application,entry_point_type,entry_point_id,clid) SELECT application, CASE entry_point_type WHEN 0 THEN \"bar\" WHEN 1 THEN \"widget\" WHEN 2 THEN \"launcher\" WHEN 3 THEN \"label\" ELSE \"launcher\" END ,entry_point_id,clid FROM " + "entry_points_old");
                        db.execSQL("DROP TABLE " + "entry_points_old");
                        db.setTransactionSuccessful();
                        break;
                    }
                    finally {
                        db.endTransaction();
                    }
                }
            }
        }
    }

    @Override
    public void onDowngrade(final SQLiteDatabase database, final int oldVersion, final int newVersion) {
        try {
            database.beginTransaction();
            // Steps down from oldVersion - 1 to newVersion inclusive, so going from 4 to 2 runs
            // case 3 then case 2. All steps share one transaction, committed only after the loop
            // completes.
            for (int version = oldVersion - 1; version >= newVersion; --version) {
                switch (version) {
                    default: {
                        continue;
                    }
                    case 1: {
                        // SQLiteOpenHelper's default onDowngrade throws, so
                        // setTransactionSuccessful is skipped and the whole downgrade is rolled
                        // back.
                        super.onDowngrade(database, oldVersion, newVersion);
                        continue;
                    }
                    case 2: {
                        database.execSQL("ALTER TABLE apps RENAME TO " + "apps_old");
                        database.execSQL("CREATE TABLE IF NOT EXISTS apps (application TEXT PRIMARY KEY,state TEXT);");
                        database.execSQL("INSERT INTO apps (application,state) SELECT application,state FROM " + "apps_old");
                        database.execSQL("DROP TABLE " + "apps_old");
                        continue;
                    }
                    case 3: {
                        database.execSQL("ALTER TABLE entry_points RENAME TO " + "entry_points_old");
                        database.execSQL("CREATE TABLE IF NOT EXISTS entry_points (_id INTEGER PRIMARY KEY,application TEXT,entry_point_type INTEGER,entry_point_id TEXT,clid TEXT);");
                        // Reverses the upgrade mapping: bar, widget, launcher and label become 0
                        // to 3, and any other name becomes 2.
                        database.execSQL("INSERT INTO entry_points (application,entry_point_type,entry_point_id,clid) SELECT application, CASE entry_point_type WHEN \"bar\" THEN 0 WHEN \"widget\" THEN 1 WHEN \"launcher\" THEN 2 WHEN \"label\" THEN 3 ELSE 2 END ,entry_point_id,clid FROM " + "entry_points_old");
                        database.execSQL("DROP TABLE " + "entry_points_old");
                        continue;
                    }
                }
            }
            database.setTransactionSuccessful();
        }
        finally {
            database.endTransaction();
        }
    }
}
