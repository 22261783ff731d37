/*
 * Runs an Android service through which apps using the clid mechanism trade clid lists and
 * preference updates. Intents arrive through onStartCommand, through onBind for older clients, or
 * through the V2 binder's sendIntent, and all of them reach handleIntent. An "update" extra prunes
 * stale packages, syncs and retrieves clids. The update_preferences action applies a preferences
 * bundle, first binding to the sending app when the manager does not yet consider it active, and
 * then schedules a stop 10 seconds later. wrapBinder is the client side: it turns a peer's IBinder
 * into a V2 or V1 wrapper.
 */
package ru.yandex.common.clid;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.database.sqlite.SQLiteClosable;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.RemoteException;

import java.util.List;
import java.util.Set;

import ru.yandex.searchlib.SearchLibCommon;
import ru.yandex.searchlib.SearchLibInternalCommon;
import ru.yandex.searchlib.WakeupLogger;
import ru.yandex.searchlib.notification.NotificationPreferences;
import ru.yandex.searchlib.notification.NotificationStarterHelper;
import ru.yandex.searchlib.stat.MetricaLogger;
import ru.yandex.searchlib.util.Utils;

public class ClidService extends Service {
    public static final int defaultVersion = 0;

    /**
     * Filled in onCreate from the library's shared accessors; the runnables and binders below read
     * them, so they are usable only after onCreate has run.
     */
    public ClidManager clidManager;
    public ClidServiceConnector clidServiceConnector;
    public ClidRetriever clidRetriever;
    public MetricaLogger metricaLogger;

    /**
     * One-shot connection: once connected, it forwards the stored intent through sendIntent and
     * then unbinds itself. It keeps the application context so that it unbinds on the same context
     * RequestUpdateRunnable bound with.
     */
    public static final class HandleIntentServiceConnection implements ServiceConnection {
        public final Context context;
        public final Intent intent;

        public HandleIntentServiceConnection(final Context context, final Intent intent) {
            this.context = context.getApplicationContext();
            this.intent = intent;
        }

        @Override
        public void onServiceConnected(final ComponentName componentName, final IBinder binder) {
            // wrapBinder returns null for unknown descriptors. A V1 wrapper ignores sendIntent, so
            // a first-generation peer never receives the intent.
            final IClidServiceV2 clidService = wrapBinder(binder);
            if (clidService != null) {
                try {
                    clidService.sendIntent(intent);
                } catch (RemoteException e) {
                }
            }

            // Unbinds whether or not the send succeeded, so the binding lasts only for this one
            // call.
            context.unbindService(this);
        }

        @Override
        public void onServiceDisconnected(final ComponentName componentName) {
        }
    }

    /**
     * Lets the ServiceBinder base class process the binder first and only then runs the callback,
     * so the callback sees whatever state that processing left.
     */
    public static final class QueryRemoteClidsServiceConnection extends ClidServiceConnector.ServiceBinder {
        public final Runnable callback;

        public QueryRemoteClidsServiceConnection(final Context context, final String servicePackage,
                                                 final MetricaLogger metricaLogger, final Runnable callback) {
            super(context, servicePackage, metricaLogger);
            this.callback = callback;
        }

        @Override
        public void onServiceConnected(final ComponentName componentName, final IBinder binder) {
            super.onServiceConnected(componentName, binder);
            callback.run();
        }
    }

    /**
     * Removes from the manager every package that no longer appears among the installed clid
     * service or receiver packages. Example: the manager knows {a, b, c} and {a, c} are installed,
     * so only b is removed, with true as the second argument.
     */
    private static final class UpdateClidsRunnable implements Runnable {
        private final ClidService service;
        private final Context context;

        private UpdateClidsRunnable(final ClidService service, final Context context) {
            this.service = service;
            this.context = context;
        }

        @Override
        public void run() {
            try {
                final Set<String> recommendedPackages;
                recommendedPackages = ClidUtils.getClidServicePackages(context);
                // The two sets are merged into the set returned for services, so a package counts
                // as current if it offers either a service or a receiver.
                recommendedPackages.addAll(ClidUtils.getClidReceiverPackages(context));
                final Set<String> packages = service.clidManager.getClidPackages();
                packages.removeAll(recommendedPackages);
                if (!packages.isEmpty()) {
                    for (final String aPackage : packages) {
                        service.clidManager.removePackage(aPackage, true);
                    }
                }
            } catch (InterruptedException e) {
                // Restores the interrupt flag so the executor thread still sees the interruption.
                Thread.currentThread().interrupt();
            } catch (IncompatibleAppException e) {
            }
        }
    }

    /**
     * Callback for the remote-query path. It checks isActive again after the connection, applies
     * the preferences only if the app is now active, and schedules a stop in either case.
     */
    private static final class UpdatePreferencesRunnable implements Runnable {
        private final ClidService service;
        private final String application;
        private final String preferencesName;
        private final Bundle bundle;

        private UpdatePreferencesRunnable(final ClidService service, final String application,
                                          final String preferencesName, final Bundle bundle) {
            this.service = service;
            this.application = application;
            this.preferencesName = preferencesName;
            this.bundle = bundle;
        }

        @Override
        public void run() {
            try {
                final boolean appActive = service.clidManager.isActive(application);
                service.applyPreferences(preferencesName, bundle, appActive);
                service.scheduleStop();
            } catch (InterruptedException e) {
            }
        }
    }

    /**
     * Posted by scheduleStop to stop the service on the main thread.
     */
    private static final class StopServiceRunnable implements Runnable {
        private final ClidService service;

        private StopServiceRunnable(final ClidService service) {
            this.service = service;
        }

        @Override
        public void run() {
            service.stopSelf();
        }
    }

    /**
     * Binds to this package's own ClidService with version 2 and update=true. Because the version
     * is 2, onBind does not handle the intent itself; HandleIntentServiceConnection delivers it
     * once through sendIntent, so the update runs a single time.
     */
    private static final class RequestUpdateRunnable implements Runnable {
        private final Context context;

        private RequestUpdateRunnable(final Context context) {
            this.context = context;
        }

        @Override
        public final void run() {
            final Intent intent = new Intent(context.getApplicationContext(), ClidService.class)
                .putExtra("service_version", 2)
                .setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES)
                .putExtra("update", true);

            context.getApplicationContext().bindService(intent, new HandleIntentServiceConnection(context, intent), Context.BIND_AUTO_CREATE);
        }
    }

    /**
     * Targets ClidService inside another package, declaring version 2, and logs a wakeup of that
     * app first. FLAG_INCLUDE_STOPPED_PACKAGES lets the intent also match packages in the stopped
     * state.
     */
    public static Intent buildIntent(final String packageName, final MetricaLogger logger,
                                     final String clientClass) {
        WakeupLogger.reportExternalAppWakeup(logger, clientClass, "ClidService", packageName);
        return new Intent()
            .setComponent(new ComponentName(packageName, ClidService.class.getCanonicalName()))
            .putExtra("service_version", 2)
            .setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
    }

    /** The older generation's start: the clids are asked for again, which brings the manager to ready. */
    public static void start(final Context context) {
        requestUpdate(context);
    }

    /**
     * Runs the binding on Utils.execute rather than on the caller's thread.
     */
    public static void requestUpdate(final Context context) {
        Utils.execute(new RequestUpdateRunnable(context));
    }

    /**
     * Each call posts a fresh stop 10000 ms later on the main looper. Earlier posts are not
     * cancelled, so the first to come due stops the service.
     */
    public void scheduleStop() {
        new Handler(Looper.getMainLooper()).postDelayed(new StopServiceRunnable(this), 10000);
    }

    /**
     * The two branches are independent: an intent that carries both the update extra and the
     * update_preferences action runs both.
     */
    public void handleIntent(final Intent intent) throws InterruptedException {
        if (intent != null && intent.getBooleanExtra("update", false)) {
            final Context context = getApplicationContext();
            // Pruning goes to the background executor, while syncClids and retrieveAsync are
            // called on the current thread.
            SearchLibInternalCommon.getBackgroundExecutor().execute(new UpdateClidsRunnable(this, context));
            clidServiceConnector.syncClids();
            clidRetriever.retrieveAsync();
        }
        if (intent != null && "ru.yandex.common.clid.update_preferences".equals(intent.getAction())) {
            final String preferencesName = intent.getStringExtra("preferences");
            final String application = intent.getStringExtra("application");
            final Bundle bundle = intent.getBundleExtra("bundle");

            // Without a sender package nothing is applied and no stop is scheduled.
            if (application == null) {
                return;
            }

            final boolean appActive = clidManager.isActive(application);
            // The sender is not active yet, so this binds to its ClidService;
            // UpdatePreferencesRunnable applies the preferences after that connection is made.
            if (!appActive) {
                final QueryRemoteClidsServiceConnection connection = new QueryRemoteClidsServiceConnection(
                        getApplicationContext(), application, metricaLogger,
                        new UpdatePreferencesRunnable(this, application, preferencesName, bundle));
                final Intent bindIntent = buildIntent(application, metricaLogger,
                        "HandleUpdatePrefsFromUntrustedApp");
                final boolean bound = getApplicationContext().bindService(bindIntent, connection, Context.BIND_AUTO_CREATE);
                // If the bind fails the callback never runs, so the stop has to be scheduled here
                // instead.
                if (!bound) {
                    scheduleStop();
                }
            }
            else {
                applyPreferences(preferencesName, bundle, appActive);
                scheduleStop();
            }
        }
    }

    /**
     * Does nothing unless a name, a bundle and an active app are all given. The holder captures
     * the six notification settings before the bundle is written, and each is compared afterwards.
     * Example: bar enabled before, bundle sets it false, the first comparison differs and the
     * notification is restarted once.
     */
    public void applyPreferences(final String preferencesName, final Bundle bundle, final boolean appActive) {
        if (preferencesName != null && bundle != null && appActive) {
            final NotificationPreferences notificationPreferences = SearchLibInternalCommon.getNotificationPreferences();
            final BarSettingsChangeHolder holder = new BarSettingsChangeHolder(notificationPreferences);

            final Context applicationContext = getApplicationContext();
            SearchLibCommon.getInstance();
            final CommonPreferences notificationCommonPreferences = new CommonPreferences(applicationContext,
                    preferencesName, SyncPreferencesStrategy.DEFAULT);
            // Writes the bundle's values into the named preferences; the comparisons below
            // therefore read the new state.
            notificationCommonPreferences.update(bundle);

            if ((holder.barEnabled != notificationPreferences.isNotificationEnabled())
                    || (holder.lockNotificationEnabled != notificationPreferences.getPreferences().getBoolean("lock-notification-enabled", true))
                    || (holder.weatherEnabled != notificationPreferences.isInformerEnabled("weather"))
                    || (holder.trafficEnabled != notificationPreferences.isInformerEnabled("traffic"))
                    || (holder.currencyEnabled != notificationPreferences.isInformerEnabled("currency"))
                    || (holder.trendEnabled != notificationPreferences.isInformerEnabled("trend"))
                    ) {
                NotificationStarterHelper.restartOnSettingChanged(this);
            }
        }
    }

    @Override
    public boolean onUnbind(final Intent intent) {
        // Returning false asks for no onRebind calls when clients bind again.
        return false;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        clidManager = SearchLibInternalCommon.getClidManager();
        clidServiceConnector = SearchLibInternalCommon.getClidServiceConnector();
        clidRetriever = SearchLibInternalCommon.getClidRetriever();
        metricaLogger = SearchLibInternalCommon.getMetricaLogger();
    }

    @Override
    public int onStartCommand(final Intent intent, final int flags, final int startId) {
        SearchLibInternalCommon.prepareIntent(intent);
        try {
            handleIntent(intent);
        } catch (InterruptedException e) {
            // onStartCommand cannot throw InterruptedException, so it is wrapped in a
            // RuntimeException.
            throw new RuntimeException(e);
        }
        // START_NOT_STICKY: if the system kills the service, it is not recreated unless a new
        // start is pending.
        return START_NOT_STICKY;
    }

    /**
     * Common client-side view of both binder generations; it keeps the raw binder for asBinder.
     */
    public abstract static class ClidBinderWrapper implements IClidServiceV2 {
        public final IBinder binder;

        public ClidBinderWrapper(final IBinder binder) {
            this.binder = binder;
        }

        @Override
        public IBinder asBinder() {
            return binder;
        }
    }

    /**
     * Adapts the first-generation getClids call to getClidList.
     */
    public static class ClidBinderWrapperV1 extends ClidBinderWrapper {
        public final IClidService service;

        public ClidBinderWrapperV1(final IClidService service, final IBinder binder) {
            super(binder);
            this.service = service;
        }

        @Override
        public void sendIntent(final Intent intent) {
        }

        @Override
        public List getClidList() throws RemoteException {
            return service.getClids();
        }
    }

    public static class ClidBinderWrapperV2 extends ClidBinderWrapper {
        public final IClidServiceV2 service;

        public ClidBinderWrapperV2(final IClidServiceV2 service, final IBinder binder) {
            super(binder);
            this.service = service;
        }

        @Override
        public void sendIntent(final Intent intent) throws RemoteException {
            service.sendIntent(intent);
        }

        @Override
        public List getClidList() throws RemoteException {
            return service.getClidList();
        }
    }

    /**
     * Tries the V2 descriptor first, then V1. It returns null when the binder is null, when the
     * descriptor matches neither, or when reading the descriptor throws RemoteException. Example:
     * a peer exposing only IClidService gets a ClidBinderWrapperV1.
     */
    public static ClidBinderWrapper wrapBinder(final IBinder binder) {
        if (binder == null) {
            return null;
        }

        ClidBinderWrapper clidService = null;
        IClidServiceV2 serviceV2 = null;
        try {
            if (IClidServiceV2.class.getCanonicalName().equals(binder.getInterfaceDescriptor())) {
                // Local implementation in the same process, otherwise a proxy to the remote binder
                final IInterface localInterface = binder.queryLocalInterface("ru.yandex.common.clid.IClidServiceV2");
                if (localInterface instanceof IClidServiceV2) {
                    serviceV2 = (IClidServiceV2) localInterface;
                } else {
                    // The proxy is created without arguments and its remote field is set directly.
                    final IClidServiceV2.Stub.Proxy proxy = new IClidServiceV2.Stub.Proxy();
                    proxy.remote = binder;
                    serviceV2 = proxy;
                }
            }
        } catch (RemoteException e) {
        }

        if (serviceV2 != null) {
            clidService = new ClidBinderWrapperV2(serviceV2, binder);
        } else {
            IClidService service = null;
            try {
                if (IClidService.class.getCanonicalName().equals(binder.getInterfaceDescriptor())) {
                    final IInterface localInterface = binder.queryLocalInterface("ru.yandex.common.clid.IClidService");
                    if (localInterface instanceof IClidService) {
                        service = (IClidService) localInterface;
                    } else {
                        final IClidService.Stub.Proxy proxy = new IClidService.Stub.Proxy();
                        proxy.remote = binder;
                        service = proxy;
                    }
                }
            } catch (RemoteException e) {
            }

            if (service != null) {
                clidService = new ClidBinderWrapperV1(service, binder);
            }
        }

        return clidService;
    }

    /**
     * Inner, non-static class, so sendIntent reaches this service's handleIntent. getClidList
     * reuses a ClidBinder so both generations share the same sync-then-read logic.
     */
    public class ClidBinderV2 extends IClidServiceV2.Stub {
        public final ClidBinder binder = new ClidBinder();

        @Override
        public void sendIntent(final Intent intent) {
            try {
                handleIntent(intent);
            } catch (InterruptedException e) {
                throw new RuntimeException("Cannot interrupt here", e);
            }
        }

        @Override
        public List getClidList() {
            return binder.getClids();
        }
    }

    /**
     * Syncs before reading, so the returned bar clids include what the connector just fetched.
     */
    public class ClidBinder extends IClidService.Stub {
        @Override
        public List getClids() {
            final List result;
            try {
                clidServiceConnector.syncClids();
                result = clidManager.getBarClids();
            } catch (InterruptedException e) {
                throw new RuntimeException("Cannot interrupt here", e);
            }
            return result;
        }
    }

    /**
     * The version comes from the "service_version" extra and is 0 when the intent or extra is
     * missing. Versions below 2 deliver their intent by binding, so it is handled here. Only
     * version 2 gets ClidBinderV2. Example: version 3 skips handleIntent because it is not below
     * 2, yet receives a plain ClidBinder because it is not 2.
     */
    @Override
    public IBinder onBind(final Intent intent) {
        SearchLibInternalCommon.prepareIntent(intent);

        final int serviceVersion;
        if (intent != null) {
            serviceVersion = intent.getIntExtra("service_version", 0);
        } else {
            serviceVersion = 0;
        }
        if (serviceVersion < 2) {
            try {
                handleIntent(intent);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }

        final Binder binder;
        if (serviceVersion != 2) {
            binder = new ClidBinder();
        } else {
            binder = new ClidBinderV2();
        }
        return binder;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the provider's database while holding the provider lock so no concurrent user
        // holds it mid-close, and clears the field so the closed handle is not reached through it.
        final ClidProvider clidProvider = clidManager.clidProvider;
        clidProvider.lock();
        try {
            final SQLiteClosable database = clidProvider.database;
            if (database != null) {
                database.close();
                clidProvider.database = null;
            }
        } finally {
            clidProvider.unlock();
        }
    }
}
