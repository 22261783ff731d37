/*
 * Asks other packages for their clid records through their content providers and records the
 * outcome in ClidManager and its ClidProvider. queryClids reads one package's rows into ClidItem
 * objects. processApps decides per package whether to store its clids, mark it unknown or mark it
 * untrusted. retrieveAsync runs processApps on the executor over every package from
 * ClidUtils.getClidServicePackages, while ClidRetrieverTask runs it on a filtered set.
 */
package ru.yandex.common.clid;

import android.app.Application;
import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.concurrent.Executor;

import ru.yandex.searchlib.SearchLibContentProvider;
import ru.yandex.searchlib.SearchLibInternalCommon;
import ru.yandex.searchlib.WakeupLogger;
import ru.yandex.searchlib.stat.MetricaLogger;
import ru.yandex.searchlib.util.CollectionUtils;
import ru.yandex.searchlib.util.Utils;

public final class ClidRetriever {
    public final Application application;
    public final ClidManager clidManager;
    public final Executor executor;
    public final MetricaLogger metricaLogger;

    public ClidRetriever(final Application application, final ClidManager clidManager, final Executor executor, final MetricaLogger metricaLogger) {
        this.application = application;
        this.clidManager = clidManager;
        this.executor = executor;
        this.metricaLogger = metricaLogger;
    }

    /**
     * Asks every application with a clid service for its clids, on the executor.
     */
    public void retrieveAsync() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // The stored states are copied into a new map because processApps writes into
                    // it.
                    processApps(new HashMap<>(clidManager.clidProvider.getApps()),
                            ClidUtils.getClidServicePackages(application));
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                } catch (IncompatibleAppException e) {
                    // another application's library cannot talk to this one: nothing to ask
                }
            }
        });
    }

    public void processApps(final HashMap<String, String> knownStates, final HashSet<String> appsFromDevice) throws InterruptedException {
        final ClidManager clidManager = this.clidManager;
        final ClidProvider clidProvider = this.clidManager.clidProvider;
        ArrayList<ClidItem> appClids;
        // Whatever the outcome for a package, the finally block calls updateActiveApplications
        // before the next one.
        for (final String packageName : appsFromDevice) {
            try {
                appClids = this.queryClids(packageName);
                // No provider client, a failed query or no rows all make queryClids return null,
                // which leads here to markUntrusted.
                if (CollectionUtils.isEmpty(appClids)) {
                    clidManager.markUntrusted(packageName);
                }
                else {
                    clidManager.updateBarClids(appClids);
                    clidManager.ensureRegistered();
                    clidProvider.setAppState(packageName, "active");
                }
            }
            catch (InterruptedException ex) {
                throw ex;
            }
            catch (Exception e) {
                // A RemoteException marks the package unknown the first time, and knownStates is
                // updated to match what setAppState stored. If its state was already unknown, it
                // is marked untrusted instead. Any other exception is logged and the package
                // marked untrusted. InterruptedException is rethrown above, which ends the loop.
                if (e instanceof RemoteException) {
                    if (!"unknown".equals(knownStates.get(packageName))) {
                        clidManager.ensureRegistered();
                        clidProvider.setAppState(packageName, "unknown");
                        knownStates.put(packageName, "unknown");
                    }
                    else {
                        clidManager.markUntrusted(packageName);
                    }
                }
                else {
                    SearchLibInternalCommon.logException(e);
                    clidManager.markUntrusted(packageName);
                }
            }
            finally {
                clidManager.updateActiveApplications();
            }
        }
    }

    public ArrayList<ClidItem> queryClids(final String packageName) {
        ArrayList<ClidItem> items = null;
        Cursor cursor = null;
        final ContentResolver contentResolver = this.application.getContentResolver();
        final Uri parameters = SearchLibContentProvider.buildUri(packageName);
        // The wakeup is reported before a client is acquired, so it is logged even when no
        // provider answers.
        WakeupLogger.reportExternalAppWakeup(this.metricaLogger, parameters.toString(), "ContentProvider.query", null);
        final ContentProviderClient client = contentResolver.acquireContentProviderClient(parameters);
        if (client != null) {
            try {
                cursor = client.query(parameters, null, null, null, null);
            }
            catch (RemoteException e) {
                // a failed query is treated as no clids
            }
            finally {
                // The client is released right after the query, before any rows are read.
                client.close();
            }
        }
        try {
            if (cursor != null && cursor.moveToFirst()) {
                items = new ArrayList<ClidItem>(cursor.getCount());
                // Columns are read by index: 0 identity, 1 type, 2 application, 3 version, 4
                // timestamp, 5 clid. Type and application swap places when passed to the
                // constructor.
                do {
                    final String identity = cursor.getString(0);
                    final String application = cursor.getString(2);
                    final String type = cursor.getString(1);
                    final int version = cursor.getInt(3);
                    final long timestamp = cursor.getLong(4);
                    final String clid = cursor.getString(5);
                    final ClidItem clidItem = new ClidItem(identity, application, type, version, timestamp, clid);
                    items.add(clidItem);
                } while (cursor.moveToNext());
            }
        }
        finally {
            Utils.closeQuietly(cursor);
        }
        // Null when nothing was read, otherwise a list sized to the row count.
        return items;
    }
}
