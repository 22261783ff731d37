/*
 * Bound service through which client apps register with the promo library and send it reports over
 * the IYPLService binder. Each caller is tracked by its binder uid in clients, which is guarded by
 * lock. startUp may first start a backup service, then creates or reuses the caller's
 * BoundApplication, updates its configuration and extras, and hands it to the ServiceController.
 * report forwards report data to the tracker once YPLAdPromoter is initialized. onUnbind finds the
 * client by the package name in the unbinding intent's authority, disconnects it and drops it.
 */
package com.yandex.promolib.service;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.ResultReceiver;
import android.util.SparseArray;

import com.yandex.promolib.YPLAdPromoter;
import com.yandex.promolib.YPLConfiguration;
import com.yandex.promolib.impl.BoundApplicationFactory;
import com.yandex.promolib.impl.PackageRegistry;
import com.yandex.promolib.impl.ReportSender;
import com.yandex.promolib.impl.ServiceController;

public class YPLService extends Service {

    private static final String TAG = YPLService.class.getSimpleName();

    /**
     * Keyed by calling uid; created in onCreate and read or changed only while holding lock.
     */
    SparseArray<BoundApplication> clients;

    Object lock = new Object();

    ServiceController serviceHelper;

    /**
     * The latest receiver any client supplied; a later client overwrites it, and the controller is
     * given the same one.
     */
    ResultReceiver resultReceiver = null;

    private final IYPLService.Stub binder = new IYPLService.Stub() {

        final YPLService service = YPLService.this;

        private void backupIfNeeded(YPLConfiguration config) {
            // A reported level of 160 or above skips the backup; a null level or a lower one
            // starts the backup service in this package, with the client's package name as
            // SYNC_DATA.
            final Integer otherProtocolVersion = config.getLibraryApiLevel();
            if (otherProtocolVersion != null && otherProtocolVersion >= 160) {
                return;
            }

            final Intent intent = new Intent("com.yandex.promolib.intent.action.YPLBackupDataService");
            intent.setPackage(service.getPackageName());
            intent.putExtra("CAUSE", "CAUSE_CAMPAIGNS_NEED_BACKUP");
            intent.putExtra("SYNC_DATA", config.getPkg());
            service.startService(intent);
        }

        public BoundApplication initBoundApplication(YPLConfiguration config, Bundle args) {

            BoundApplication client;
            synchronized (service.lock) {
                // getCallingUid is the uid of the process making this binder call, so repeated
                // startUp calls from one app reuse one entry. The check and the insert share one
                // lock, so two concurrent calls from the same uid cannot create two clients.
                client = service.clients.get(getCallingUid());
                if (client == null) {
                    client = BoundApplicationFactory.create(service.getApplicationContext(), service.getPackageManager(), getCallingUid());

                    service.clients.put(getCallingUid(), client);
                }
            }

            if (client != null) {
                // Configuration and extras are replaced on every call, also for an existing
                // client, after the lock is released.
                client.setConfiguration(config);
                client.setExtras(ClientExtras.fromBundle(args));
            }

            // Only a non-null receiver replaces the current one; a bundle without one leaves the
            // previous receiver in place.
            ResultReceiver resultReceiver = ResultReceiverExtras.fromBundle(args);
            if (resultReceiver != null) {
                service.resultReceiver = resultReceiver;
                service.serviceHelper.setResultReceiver(service.resultReceiver);
            }

            return client;
        }

        @Override
        public void startUp(YPLConfiguration config, Bundle args) {
            backupIfNeeded(config);

            final BoundApplication client = initBoundApplication(config, args);
            service.serviceHelper.addClient(client);
        }

        @Override
        public void report(YPLConfiguration config, Bundle args) {
            final Integer libraryApiLevel = config.getLibraryApiLevel();
            if (libraryApiLevel != null) {
                // The level is written into the caller's args bundle itself, so the sender finds
                // it under REPORT_API_LEVEL.
                args.putInt("REPORT_API_LEVEL", libraryApiLevel);
            }

            // Reports that arrive before YPLAdPromoter is initialized are dropped, not queued.
            if (YPLAdPromoter.isInitialized())
                ReportSender
                        .send(YPLAdPromoter.getInstance(service).getPromolibraryTracker(), config.getUUID(), args);
        }
    };

    private void restartService() {
        // Starting itself makes the service a started one as well as a bound one, so it keeps
        // running after every client unbinds until it is stopped.
        startService(new Intent(getApplicationContext(), getClass()));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        clients = new SparseArray<BoundApplication>();

        serviceHelper = new ServiceController(getApplicationContext());
        PackageRegistry.register(getApplicationContext(), getPackageName());

        restartService();
    }

    @Override
    public void onDestroy() {
        serviceHelper.shutdown();

        super.onDestroy();
    }

    @Override
    public void onRebind(Intent intent) {
        super.onRebind(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_NOT_STICKY: if the system kills the process, the service is not recreated just to
        // redeliver a start; the intent's contents are not read.
        return START_NOT_STICKY;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // The package to remove is the authority of the unbinding intent's data URI, compared with
        // each client's package name.
        final String packageName = intent.getData().getEncodedAuthority();

        int foundClientUid;

        synchronized (lock) {
            int clientToBeRemoved = -1;

            final int size = clients.size();
            // Stops at the first client with that package; -1 marks that none was found.
            for (int index = 0; index < size; index++) {
                final int client = clients.keyAt(index);
                if ((clients.get(client)).getPackageName().equals(packageName)) {
                    clientToBeRemoved = client;
                    break;
                }
            }
            foundClientUid = clientToBeRemoved;

            if (-1 != foundClientUid) {
                clients.get(foundClientUid).disconnect();
                clients.remove(foundClientUid);
            }
        }

        // Returning true asks the system to call onRebind when clients bind again later.
        return true;
    }

}
