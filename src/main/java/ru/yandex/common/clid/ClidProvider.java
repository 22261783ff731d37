/*
 * Wraps one lazily opened SQLite database with three tables (clids, apps, entry_points) behind
 * methods synchronized on this provider. Every read and write gets the database through
 * getDatabase, so when it cannot be opened, reads give empty collections (null for entry points)
 * and writes do nothing. Whole-table reads stay in the cached fields until setAppState or
 * updateClid drops them. findClid and queryClids always query the database. The clids-apps join
 * reads both tables, so either write clears it.
 */
package ru.yandex.common.clid;

import android.app.Application;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

/**
 * The clid database (ClidDatabaseHelper's tables): the clids this device's applications hold and
 * the state of each application. Callers take lock() around a group of reads; a failed open
 * sets databaseError and the reads then give empty results. The cached* fields keep what was read
 * last; a writer that changes a table sets the matching one to null.
 */
public class ClidProvider {

    public final Application application;
    public final ClidDatabaseHelper helper;
    /**
     * Separate from the object monitor that the synchronized methods use: holding this lock only
     * excludes other lock() callers. Being reentrant, one thread may take it more than once but
     * must unlock as often.
     */
    public final ReentrantLock dbLock = new ReentrantLock();
    public SQLiteDatabase database;
    public boolean databaseError;
    public List<ClidItem> cachedClids;
    public Collection<AppClidJoinEntry> cachedAppClidEntries;
    public Map<AppEntryPoint, String> cachedEntryPoints;
    public Map<String, String> cachedStatuses;

    public ClidProvider(Application application) {
        this.application = application;
        helper = new ClidDatabaseHelper(application, "clids.db", new ClidCursorFactory(), 4);
    }

    public void lock() {
        dbLock.lock();
    }

    public void unlock() {
        dbLock.unlock();
    }

    /**
     * Opens the database now rather than at the first read, so databaseError shows at once whether
     * opening works.
     */
    public synchronized void open() {
        getDatabase();
    }

    /**
     * Setting the field to null makes the next getDatabase reopen the file; the cached fields are
     * kept across a close.
     */
    public synchronized void close() {
        if (database != null) {
            database.close();
            database = null;
        }
    }

    /**
     * A failed open leaves database null, so each later call tries to open it again; a successful
     * open clears databaseError.
     */
    public synchronized SQLiteDatabase getDatabase() {
        if (database == null) {
            try {
                database = helper.getWritableDatabase();
                databaseError = false;
            } catch (SQLiteException e) {
                databaseError = true;
            }
        }
        return database;
    }

    /** Application package to its state ("active", "untrusted", "unknown"). */
    public synchronized Map<String, String> getApps() {
        Map<String, String> apps = new HashMap<>();
        SQLiteDatabase db = getDatabase();
        if (db == null) {
            return apps;
        }
        // No selection, so every row is read. Try-with-resources closes the cursor even if reading
        // throws.
        try (Cursor cursor = db.query("apps", new String[]{"application", "state"}, null, null, null, null, null)) {
            while (cursor.moveToNext()) {
                // If two rows name the same package, the one read last stays in the map.
                apps.put(cursor.getString(0), cursor.getString(1));
            }
        }
        return apps;
    }

    public synchronized Map<String, String> getPackageStatuses() {
        // Callers share the same map object until setAppState sets the cache to null.
        if (cachedStatuses == null) {
            cachedStatuses = getApps();
        }
        return cachedStatuses;
    }

    public synchronized void setAppState(String packageName, String state) {
        SQLiteDatabase db = getDatabase();
        if (db == null) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("application", packageName);
        values.put("state", state);
        values.put("timestamp", System.currentTimeMillis());
        // CONFLICT_REPLACE removes a row that clashes with the new one on a unique key before
        // inserting, so setting a state again overwrites rather than fails.
        db.insertWithOnConflict("apps", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        cachedStatuses = null;
        // The join cache holds apps.state as well, so it is dropped too.
        cachedAppClidEntries = null;
    }

    public void setPackageStatus(String packageName, String status) {
        setAppState(packageName, status);
    }

    public synchronized List<ClidItem> getClids() {
        if (cachedClids == null) {
            // queryClids with null selection and arguments reads every clid row.
            cachedClids = queryClids(null, null);
        }
        return cachedClids;
    }

    /** The applications (the clids' types) that hold a clid. */
    public synchronized Set<String> getClidPackages() {
        Set<String> packages = new HashSet<>();
        for (ClidItem item : getClids()) {
            // The type column holds the holding package, as the join on clids.type =
            // apps.application shows; the set drops repeats.
            packages.add(item.type);
        }
        return packages;
    }

    /** The clid given to each entry point (bar, widget, launcher, label), from entry_points. */
    public synchronized Map<AppEntryPoint, String> getEntryPointClids() {
        if (cachedEntryPoints != null) {
            return cachedEntryPoints;
        }
        SQLiteDatabase db = getDatabase();
        if (db == null) {
            // Nothing is cached here, so the next call tries the database again.
            return null;
        }
        Map<AppEntryPoint, String> clids = new HashMap<>();
        try (Cursor cursor = db.query("entry_points", new String[]{"entry_point_type", "entry_point_id", "clid"},
                null, null, null, null, null)) {
            while (cursor.moveToNext()) {
                clids.put(new AppEntryPoint(cursor.getString(0), cursor.getString(1)), cursor.getString(2));
            }
        }
        cachedEntryPoints = clids;
        return clids;
    }

    public synchronized ClidItem findClid(String identity, String application, String type) {
        // The three values are bound as arguments, not pasted into the SQL. The first match is
        // returned, or null when none matches or the database is unavailable.
        List<ClidItem> items = queryClids("identity=? AND application=? AND type=?",
                new String[]{identity, application, type});
        return items.isEmpty() ? null : items.get(0);
    }

    /**
     * Stores the item in place of the one of the same identity, application and type, and gives
     * back the stored item.
     */
    public synchronized ClidItem updateClid(ClidItem item, int version, InstallTimeCache cache) {
        SQLiteDatabase db = getDatabase();
        if (db == null) {
            // Without a database the item comes back unstored.
            return item;
        }
        String[] args = {item.identity, item.application, item.type};
        // The lookup decides between insert and update; both run under this monitor, which
        // findClid re-enters.
        ClidItem old = findClid(item.identity, item.application, item.type);
        ContentValues values = new ContentValues();
        values.put("identity", item.identity);
        values.put("application", item.application);
        values.put("type", item.type);
        values.put("version", item.version);
        values.put("timestamp", item.timestamp);
        values.put("clid", item.clid);
        if (old == null) {
            db.insert("clids", null, values);
        } else {
            // Rewrites every row matching the three key columns.
            db.update("clids", values, "identity=? AND application=? AND type=?", args);
        }
        cachedClids = null;
        // The join reads clids too, so its cache is dropped along with the clid list.
        cachedAppClidEntries = null;
        return item;
    }

    /** Each clid with the state of the application (its type) that holds it. */
    public synchronized Collection<AppClidJoinEntry> getAppClidEntries() {
        if (cachedAppClidEntries != null) {
            return cachedAppClidEntries;
        }
        List<AppClidJoinEntry> entries = new ArrayList<>();
        SQLiteDatabase db = getDatabase();
        if (db == null) {
            return entries;
        }
        // An inner join: a clid whose type has no row in apps is left out. For example, a clid of
        // type "a.b" gives no entry until setAppState("a.b", …) adds that row.
        try (Cursor cursor = db.rawQuery("SELECT clids.identity, clids.application, clids.type, clids.version, apps.state"
                + " FROM clids JOIN apps ON clids.type = apps.application", null)) {
            while (cursor.moveToNext()) {
                // Column 2 (clids.type) becomes packageName and column 4 (apps.state) becomes
                // status.
                entries.add(new AppClidJoinEntry(cursor.getString(0), cursor.getString(1), cursor.getString(2),
                        cursor.getInt(3), cursor.getString(4)));
            }
        }
        cachedAppClidEntries = entries;
        return entries;
    }

    /**
     * Not synchronized itself; the methods above call it while holding the monitor.
     */
    public final List<ClidItem> queryClids(String selection, String[] args) {
        List<ClidItem> items = new ArrayList<>();
        SQLiteDatabase db = getDatabase();
        if (db == null) {
            return items;
        }
        try (Cursor cursor = db.query("clids", new String[]{"identity", "application", "type", "version", "timestamp", "clid"},
                selection, args, null, null, null)) {
            while (cursor.moveToNext()) {
                items.add(new ClidItem(cursor.getString(0), cursor.getString(1), cursor.getString(2),
                        cursor.getInt(3), cursor.getLong(4), cursor.getString(5)));
            }
        }
        return items;
    }

    public static class AppClidJoinEntry {
        public final String identity;
        public final String application;
        public final String packageName;
        public final int version;
        public final String status;

        public AppClidJoinEntry(String identity, String application, String packageName, int version, String status) {
            this.identity = identity;
            this.application = application;
            this.packageName = packageName;
            this.version = version;
            this.status = status;
        }
    }
}
