/*
 * Runs one informer update per start and then stops itself. If the library's updater is not the
 * standalone kind, it stops at once. Otherwise it reads the force flag, hands the update to a
 * location-aware handler, and stops with this start's id once the listener hears the result.
 */
package ru.yandex.searchlib.informers;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import ru.yandex.searchlib.SearchLibInternalCommon;
import ru.yandex.searchlib.util.LocationUpdater;

/** Runs one update of the library's informers, after a location fix, and then stops. */
public class InformersUpdateService extends Service {
    public static final String EXTRA_FORCE = "force";

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        InformersUpdater updater = SearchLibInternalCommon.getInformersUpdater();
        if (!(updater instanceof StandaloneInformersUpdater)) {
            // stopSelf with the start id stops the service only if no later start has come in
            // since, so overlapping starts do not cut each other short.
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        // A null intent counts as not forced.
        boolean force = intent != null && intent.getBooleanExtra(EXTRA_FORCE, false);
        new LocationAwareUpdateHandler(this, new LocationUpdater(this), (StandaloneInformersUpdater) updater)
                .scheduleUpdate(force, new UpdateHandler.InformersUpdateListener() {
                    @Override
                    public void onInformersUpdated(int result) {
                        stopSelf(startId);
                    }
                });
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
