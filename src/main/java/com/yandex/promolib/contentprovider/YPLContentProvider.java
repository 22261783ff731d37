/*
 * Routes content URIs under the authority "<package>.YPLContentProvider" to static helpers of the
 * campaigns and reports tables, so the library's database can be read and changed through a
 * ContentResolver. onCreate builds one process-wide UriMatcher under a lock and wakes any thread
 * already blocked in waitForInit. Every query, insert, update and delete first waits for that,
 * then matches the URI to a code and switches on it. Some writes arrive through unexpected verbs:
 * deleting or replacing a report and marking reports ready all go through update. Single-item
 * campaign operations take their key from the last path segment, and unmatched URIs go to a
 * handler with no body.
 */
package com.yandex.promolib.contentprovider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.yandex.promolib.YPLGlobalConfiguration;
import com.yandex.promolib.impl.CampaignsTable;
import com.yandex.promolib.impl.PromoDbHelper;
import com.yandex.promolib.impl.ReportsTable;

/**
 * Контент-провайдер для доступа к кампаниям и отчётам промо-библиотеки.
 */
public class YPLContentProvider extends ContentProvider {

    /** Тэг для логирования. */
    private static final String TAG = YPLContentProvider.class.getSimpleName();

    /** Суффикс URI для доступа к контент-провайдеру. */
    public static final String AUTHORITY = YPLContentProvider.class.getSimpleName();

    /**
     * Shared by every instance in the process and built once in onCreate; the authority it matches
     * carries the package name of the context that built it.
     */
    private static UriMatcher uriMatcher;

    /**
     * Monitor guarding the matcher setup; threads in waitForInit park on it until onCreate calls
     * notifyAll.
     */
    private static Object lock = new Object();

    /**
     * Set to true only after all patterns have been added to uriMatcher.
     */
    private static boolean initialized = false;

    public static final String URI_CAMPAIGNS_INACTIVE = "content://%s." + YPLContentProvider.AUTHORITY + "/campaignsinfo_INACTIVE/%s";
    public static final String URI_CAMPAIGNS_INCREASE_EXPOSURE = "content://%s." + YPLContentProvider.AUTHORITY + "/campaignsinfoINCREASE_EXPOSURE/%s";
    public static final String URI_CAMPAIGNS_DELETE_ITEM = "content://%s." + YPLContentProvider.AUTHORITY + "/campaignsinfo_DELETE_ITEM/%s";
    public static final String URI_REPORTS_DELETE_ITEM = "content://%s." + YPLContentProvider.AUTHORITY + "/reports_DELETE_ITEM";
    public static final String URI_REPORTS_UPDATE_ITEM = "content://%s." + YPLContentProvider.AUTHORITY + "/reports_UPDATE_ITEM";
    public static final String URI_REPORTS_MARK_READY = "content://%s." + YPLContentProvider.AUTHORITY + "/reports_MARK_READY";
    public static final String URI_CAMPAIGNS_NEW_ITEM = "content://%s." + YPLContentProvider.AUTHORITY + "/campaignsinfo_NEW_ITEM";
    public static final String URI_REPORTS_READY = "content://%s." + YPLContentProvider.AUTHORITY + "/reports_READY";
    public static final String URI_LIB_VERSION = "content://%s." + YPLContentProvider.AUTHORITY + "/LIB_VERSION";
    public static final String URI_CAMPAIGNS_SIZE = "content://%s." + YPLContentProvider.AUTHORITY + "/CAMPAIGNS_SIZE";

    /**
     * Codes returned by uriMatcher; each verb handles only some of them, and NEW_ITEM_CAMPAIGNS
     * and NEW_ITEM_REPORTS serve both insert (add a row) and query (list rows).
     */
    private static final int NEW_ITEM_CAMPAIGNS = 0;
    private static final int NEW_ITEM_REPORTS = 1;
    private static final int UPDATE_INACTIVE_MATCH = 2;
    private static final int INCREASE_EXPOSURE_MATCH = 3;
    private static final int DELETE_CAMPAIGNS_MATCH = 4;
    private static final int NEW_ITEM_CAMPAIGN_MATCH = 5;
    private static final int DELETE_REPORTS_MATCH = 6;
    private static final int UPDATE_REPORTS_MATCH = 7;
    private static final int MARK_READY_REPORTS_MATCH = 8;
    private static final int LIB_VERSION = 9;
    private static final int CAMPAIGNS_DIR_SIZE = 10;
    private static final int GET_CAMPAIGNS = 11;
    private static final int GET_READY_REPORTS = 12;


    /** Инстанс для работы с БД. */
    private PromoDbHelper dbHelper;

    /**
     * Создать URI по имени пакета.
     */
    public static Uri buildUri(String packageName) {
        return new Uri.Builder().scheme("content").authority(packageName + "." + AUTHORITY).build();
    }

    /**
     * Ожидает завершения инициализации; вызываем из всех методов доступа.
     */
    private final void waitForInit() {
        // The unlocked check skips the monitor once setup is done; the second check under the lock
        // covers onCreate finishing between the two, which would otherwise leave this thread
        // waiting for a notifyAll that has already happened.
        if (!initialized) {
            synchronized (lock) {
                if (!initialized) {
                    try {
                        // Released by notifyAll in onCreate; on interrupt the method returns at
                        // once, before initialization is confirmed.
                        lock.wait();
                    } catch (InterruptedException e) {
                        return;
                    }
                }
            }
        }
    }

    /**
     * Receives every URI a verb does not recognise; since it does nothing, that verb then returns
     * its default: a null cursor, a null URI or 0.
     */
    private static final void handleUnmatched(Uri uri) {
    }

    @Override
    public boolean onCreate() {
        // Taken outside the lock: each instance keeps the PromoDbHelper for its own context, while
        // the matcher is built only once per process.
        dbHelper = PromoDbHelper.getInstance(getContext());

        if (!initialized) {
            synchronized (lock) {
                if (!initialized) {
                    // Patterns are registered for this package's authority, so URIs built with
                    // another package name match nothing here.
                    final String authority = getContext().getPackageName() + "." + AUTHORITY;
                    uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

                    uriMatcher.addURI(authority, "campaignsinfo", NEW_ITEM_CAMPAIGNS);
                    uriMatcher.addURI(authority, "reports", NEW_ITEM_REPORTS);
                    uriMatcher.addURI(authority, "campaignsinfo_INACTIVE/*", UPDATE_INACTIVE_MATCH);
                    uriMatcher.addURI(authority, "campaignsinfoINCREASE_EXPOSURE/*", INCREASE_EXPOSURE_MATCH);
                    uriMatcher.addURI(authority, "campaignsinfo_DELETE_ITEM/*", DELETE_CAMPAIGNS_MATCH);
                    uriMatcher.addURI(authority, "reports_DELETE_ITEM", DELETE_REPORTS_MATCH);
                    uriMatcher.addURI(authority, "reports_UPDATE_ITEM", UPDATE_REPORTS_MATCH);
                    uriMatcher.addURI(authority, "reports_MARK_READY", MARK_READY_REPORTS_MATCH);
                    uriMatcher.addURI(authority, "campaignsinfo_NEW_ITEM", NEW_ITEM_CAMPAIGN_MATCH);
                    uriMatcher.addURI(authority, "LIB_VERSION", LIB_VERSION);
                    uriMatcher.addURI(authority, "CAMPAIGNS_SIZE", CAMPAIGNS_DIR_SIZE);
                    uriMatcher.addURI(authority, "campaignsinfo/*", GET_CAMPAIGNS);
                    uriMatcher.addURI(authority, "reports_READY", GET_READY_REPORTS);

                    // Set inside the same lock and before the waiters are woken.
                    initialized = true;

                    // notifyAll rather than notify, so every thread blocked in waitForInit wakes,
                    // not just one.
                    lock.notifyAll();
                }
            }
        }

        return false;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // uriMatcher is null until onCreate has built it, so every verb waits here first.
        waitForInit();
        int match = uriMatcher.match(uri);
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        switch (match) {
            case DELETE_CAMPAIGNS_MATCH: {
                // Only the campaign-delete URI deletes anything; the key is the last path segment,
                // and selection and selectionArgs are not used.
                CampaignsTable.deleteCampaign(db, uri.getLastPathSegment());
                break;
            }

            default:
                handleUnmatched(uri);
                break;
        }

        // Callers get 0 whatever was removed.
        return 0;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        waitForInit();
        int match = uriMatcher.match(uri);
        // Stays null for every match, so callers never receive a row URI.
        Uri resultUri = null;
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        switch (match) {
            // Both "campaignsinfo" and "campaignsinfo_NEW_ITEM" insert a campaign in the same way.
            case NEW_ITEM_CAMPAIGNS: {
                CampaignsTable.insertCampaign(db, values);
                break;
            }

            case NEW_ITEM_REPORTS: {
                ReportsTable.insertReport(db, values);
                break;
            }

            case NEW_ITEM_CAMPAIGN_MATCH: {
                CampaignsTable.insertCampaign(db, values);
                break;
            }

            default:
                handleUnmatched(uri);
                break;
        }

        return resultUri;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        waitForInit();
        int match = uriMatcher.match(uri);

        SQLiteDatabase db = dbHelper.getReadableDatabase();

        Cursor cursor = null;

        switch (match) {
            // Only the plain campaign list honours selection, selectionArgs and sortOrder; the
            // other queries take none of the caller's arguments, and projection is never used.
            case NEW_ITEM_CAMPAIGNS: {
                cursor = CampaignsTable.queryCampaigns(db, selection, selectionArgs, sortOrder);
                break;
            }

            case NEW_ITEM_REPORTS: {
                cursor = ReportsTable.queryReports(db);
                break;
            }

            case LIB_VERSION:
                cursor = getLibVersion();
                break;

            case CAMPAIGNS_DIR_SIZE:
                cursor = getCampaignsSize(db);
                break;

            case GET_CAMPAIGNS:
                // Single-campaign lookup by the last path segment; for example,
                // ".../campaignsinfo/42" looks up "42".
                cursor = CampaignsTable.queryCampaign(db, uri.getLastPathSegment());
                break;

            case GET_READY_REPORTS:
                cursor = ReportsTable.queryReadyReports(db);
                break;

            default:
                handleUnmatched(uri);
                break;
        }

        // Null for unmatched URIs.
        return cursor;
    }

    /**
     * Builds a one-row in-memory cursor instead of querying the database: lib_version_number holds
     * the library API level as a decimal string, and lib_version_build_type holds the build type.
     */
    private Cursor getLibVersion() {
        MatrixCursor result = new MatrixCursor(new String[] {
                "lib_version_number",
                "lib_version_build_type"
        });
        result.addRow(new Object[] {
                Integer.toString(YPLGlobalConfiguration.getLibraryApiLevel()),
                YPLGlobalConfiguration.getBuildType()
        });

        return result;
    }

    /**
     * One row and one column, "campaigns_dir_size", holding whatever
     * CampaignsTable.getCampaignsDirSize returns for this database.
     */
    private Cursor getCampaignsSize(SQLiteDatabase db) {
        MatrixCursor result = new MatrixCursor(new String[] { "campaigns_dir_size" });
        result.addRow(new Object[] {
                CampaignsTable.getCampaignsDirSize(db)
        });

        return result;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        waitForInit();
        int match = uriMatcher.match(uri);
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        switch (match) {
            // Campaign state changes are keyed by the last path segment; values, selection and
            // selectionArgs are not used.
            case UPDATE_INACTIVE_MATCH: {
                CampaignsTable.markInactive(db, uri.getLastPathSegment());
                break;
            }

            case INCREASE_EXPOSURE_MATCH:
                CampaignsTable.increaseExposure(db, uri.getLastPathSegment());
                break;

            // Report deletion arrives through update, not delete, and the report is described by
            // values rather than by the URI.
            case DELETE_REPORTS_MATCH:
                ReportsTable.deleteReport(db, values);
                break;

            // deleteReport runs before insertReport with the same values, so the fresh row is
            // written only after whatever deleteReport removes.
            case UPDATE_REPORTS_MATCH:
                ReportsTable.deleteReport(db, values);
                ReportsTable.insertReport(db, values);
                break;

            // A bulk change: the URI carries no key and values are not used.
            case MARK_READY_REPORTS_MATCH:
                ReportsTable.markReportsReady(db);
                break;

            default:
                handleUnmatched(uri);
                break;
        }

        // Callers get 0 whatever changed.
        return 0;
    }

}
