/*
 * Finds other installed apps that have the clid receiver but not the clid service and that
 * clidManager does not yet know, binds to each one's ClidService and pulls its clid list.
 * syncClids sets the static count to the number of such apps, then passes each bind to
 * Utils.execute. A refused bind decrements the count on the spot. A connected bind validates and
 * stores the items in ServiceBinder.onServiceConnected, whose finally block calls releaseBinder to
 * decrement. If there is nothing to ask, or discovery fails, the update is queued at once.
 * PreferencesChangedNotifier pushes a preferences change to a set of packages through the same
 * service, and it does not touch the count.
 */
package ru.yandex.common.clid;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

import ru.yandex.searchlib.BindServiceFailedException;
import ru.yandex.searchlib.SearchLibInternalCommon;
import ru.yandex.searchlib.stat.MetricaLogger;
import ru.yandex.searchlib.util.Utils;

/**
 * Collects clid items from other apps' ClidService bindings. The static pendingCount holds the
 * bindings still outstanding. Whichever step takes it to zero queues a ClidManager.ActiveApplicationsUpdate task on
 * clidManager.executor.
 */
public final class ClidServiceConnector {
    // number of ClidService bindings still waiting for a reply
    public static final AtomicInteger pendingCount = new AtomicInteger();
    /**
     * Serves as the Context for every bind and unbind here, so releaseBinder unbinds from the same
     * context that made the binding.
     */
    public final Application application;
    public final MetricaLogger metricaLogger;
    public final ClidManager clidManager;

    public ClidServiceConnector(Application application,
                                ClidManager clidManager,
                                MetricaLogger metricaLogger) {
        this.application = application;
        // The count is static, so this resets it for every connector, and a new instance starts
        // with no outstanding bindings.
        pendingCount.set(0);
        this.clidManager = clidManager;
        this.metricaLogger = metricaLogger;
    }

    /**
     * Returns at once while an earlier sync still awaits replies. Otherwise it either queues the
     * update directly or starts one bind per candidate package.
     */
    public final void syncClids() throws InterruptedException {
        Context context = application;
        String packageName = context.getPackageName();
        if (pendingCount.get() > 0) {
            return;
        }

        Set<String> applications;
        try {
            // Both sets are newly built by ClidUtils, so removeAll and the removes below change
            // only this local set.
            applications = ClidUtils.getClidReceiverPackages(context);
            HashSet<String> servicePackages = ClidUtils.getClidServicePackages(context);
            applications.removeAll(servicePackages);
        } catch (IncompatibleAppException e) {
            // A failed package query counts as no candidates, and the else branch below still
            // queues the update.
            applications = null;
        }
        if (applications != null) {
            // Drops this app and every package clidManager already lists, so each remaining entry
            // is an app not yet asked. Example: receivers {a, b, self}, services {b} and known {a}
            // leave an empty set, and the update is queued directly.
            applications.remove(packageName);
            for (String pkg: clidManager.getClidPackages()) {
                applications.remove(pkg);
            }
            // Checks again under the lock, so a caller that arrives after another has set a
            // non-zero count returns here instead of overwriting it.
            synchronized (pendingCount) {
                if (pendingCount.get() > 0) {
                    return;
                }
                pendingCount.set(applications.size());
            }
            // An empty candidate set leaves the count at zero, and no reply will ever decrement
            // it, so the update must be queued here.
            if (pendingCount.get() == 0) {
                ClidManager.ActiveApplicationsUpdate task = new ClidManager.ActiveApplicationsUpdate(clidManager);
                clidManager.executor.execute(task);
            } else {
                for (final String pkg : applications) {
                    if (pkg != null) {
                        // Each bind runs through Utils.execute rather than on the calling thread;
                        // pkg is final so the Runnable can capture it.
                        Utils.execute(new Runnable() {
                            @Override
                            public void run() {
                                Context context = application;
                                // A new ServiceBinder per package carries that package name, and
                                // onServiceConnected checks every returned item against it.
                                ServiceConnection serviceConnection = new ServiceBinder(context,
                                                                                        pkg,
                                                                                        metricaLogger);
                                Intent intent = ClidService.buildIntent(pkg,
                                        metricaLogger, "GetUnknownClids");
                                boolean bound;
                                try {
                                    // A SecurityException from bindService is handled the same way
                                    // as a refused bind.
                                    bound = context.bindService(intent, serviceConnection,
                                            Context.BIND_AUTO_CREATE);
                                } catch (SecurityException e) {
                                    bound = false;
                                }
                                // A refused bind gets no connection callback, so this path must
                                // mark the package and decrement itself. Example: with three
                                // candidates, one refused here and two connected, whichever of the
                                // three decrements comes last reaches zero and queues the update.
                                if (!bound) {
                                    clidManager.markUntrusted(pkg);
                                    if (pendingCount.decrementAndGet() == 0) {
                                        ClidManager.ActiveApplicationsUpdate task = new ClidManager.ActiveApplicationsUpdate(clidManager);
                                        clidManager.executor.execute(task);
                                    }
                                }
                            }
                        });
                    }
                }
            }

        } else {
            // Clears the count so that a stale value does not block the next syncClids call.
            pendingCount.set(0);
            ClidManager.ActiveApplicationsUpdate task = new ClidManager.ActiveApplicationsUpdate(clidManager);
            clidManager.executor.execute(task);
        }
    }

    /**
     * One instance per bind; its three fields are set once and never change.
     */
    public static class ServiceBinder implements ServiceConnection {
        public final Context context;
        public final String servicePackage;
        public final MetricaLogger metricaLogger;

        public ServiceBinder(Context context, String servicePackage,
                MetricaLogger metricaLogger) {
            this.context = context;
            this.servicePackage = servicePackage;
            this.metricaLogger = metricaLogger;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Context context = this.context;
            String servicePackage = this.servicePackage;
            // Uses the library-wide ClidManager, not one passed in at construction.
            ClidManager clidManager = SearchLibInternalCommon.getClidManager();
            try {

                try {
                    // A null wrapper is handled as an empty list: the checks pass, updateBarClids
                    // gets no items, and the package is neither marked untrusted nor marked
                    // active.
                    IClidServiceV2 iClidService = ClidService.wrapBinder(service);

                    List<ClidItem> clidItems = iClidService != null ? (List<ClidItem>) iClidService.getClidList() :
                            Collections.<ClidItem>emptyList();
                    // every item must belong to the bound package and carry a timestamp
                    for (ClidItem clidItem : clidItems) {
                        if (!servicePackage.equals(clidItem.type)
                                || clidItem.timestamp <= 0) {
                            clidManager.markUntrusted(servicePackage);
                            // One bad item rejects the whole list before anything is stored. The
                            // return still runs the finally block, so the count is decremented.
                            return;
                        }
                    }

                    Set<String> oldPackages = new HashSet<>();
                    // All items are stored first. The loop then registers and marks the package
                    // active once per item, so an empty list skips both.
                    clidManager.updateBarClids(clidItems);
                    for (ClidItem clidItem : clidItems) {
                        clidManager.ensureRegistered();
                        clidManager.clidProvider.setAppState(servicePackage, "active");
                        // An item with the searchplugin identity and a version below 219 causes
                        // the bound package to be bound again with the update flag. The Set keeps
                        // one entry per package, so two such items cause a single extra bind.
                        if ("ru.yandex.searchplugin".equals(clidItem.identity)
                                && clidItem.version < 219) {
                            oldPackages.add(servicePackage);
                        }
                    }

                    for (String oldPackage : oldPackages) {
                        Intent intent = ClidService.buildIntent(oldPackage, metricaLogger, "OldClidsServiceConnected")
                                .putExtra("update", true);
                        // This extra bind is not counted in pendingCount, and its result is not
                        // checked.
                        context.bindService(intent,
                                new ClidService.HandleIntentServiceConnection(context, intent),
                                Context.BIND_AUTO_CREATE);
                    }

                } catch (RemoteException ignored) {
                    // Both a remote failure and any other Throwable, errors included, mark the
                    // package untrusted, and nothing is rethrown.
                    clidManager.markUntrusted(servicePackage);
                } catch (Throwable e) {
                    clidManager.markUntrusted(servicePackage);
                }
            } finally {
                // Runs on every exit path, the early return included, so each connected binder
                // decrements the shared count once here.
                SearchLibInternalCommon.getClidServiceConnector().releaseBinder(this);
            }
        }

        @Override
        public final void onServiceDisconnected(ComponentName name) {
            // nothing to release here
        }
    }

    /**
     * Unbinds and decrements. It must be called once per counted binding: an extra call takes the
     * count below zero, and a missing one leaves it positive, which keeps syncClids returning
     * early.
     */
    public final void releaseBinder(ServiceBinder binder) {
        Context context = application;
        try {
            context.unbindService(binder);
        } catch (IllegalStateException ignored) {
            // the service was not bound
        }
        if (pendingCount.decrementAndGet() == 0) {
            ClidManager.ActiveApplicationsUpdate task = new ClidManager.ActiveApplicationsUpdate(clidManager);
            clidManager.executor.execute(task);
        }
    }

    /**
     * Sends one preferences change to each listed package over a short-lived binding. Its fields
     * hold the connector, the preferences string, the payload bundle and the target packages.
     */
    static final class PreferencesChangedNotifier implements Runnable {

        public final ClidServiceConnector this$0;
        public final String val$preferences;
        public final Bundle val$bundle;
        public final Set val$packages;

        public PreferencesChangedNotifier(ClidServiceConnector connector, String preferences, Bundle bundle,
                Set packages) {
            this.this$0 = connector;
            this.val$preferences = preferences;
            this.val$bundle = bundle;
            this.val$packages = packages;
        }

        @Override
        public final void run() {
            try {
                Iterator<String> it = this.val$packages.iterator();
                while (it.hasNext()) {
                    String servicePackage = it.next();
                    Context context = this.this$0.application;
                    MetricaLogger metricaLogger = this.this$0.metricaLogger;
                    String packageName = context.getPackageName();
                    // The intent carries the update action, the preferences string, this app's
                    // package name and the bundle. It is final so the connection below can send
                    // this same object.
                    final Intent intent = ClidService.buildIntent(servicePackage, metricaLogger,
                            "NotifyPreferencesChanged")
                            .setAction("ru.yandex.common.clid.update_preferences")
                            .putExtra("preferences", this.val$preferences)
                            .putExtra("application", packageName)
                            .putExtra("bundle", this.val$bundle);
                    try {
                        // Each connection sends the intent once and then unbinds itself, so the
                        // binding lasts for that single call. A null wrapper skips the send but
                        // still unbinds.
                        if (!context.bindService(intent, new ServiceConnection() {
                            @Override
                            public void onServiceConnected(ComponentName name,
                                                           IBinder service) {
                                IClidServiceV2 iClidService = ClidService.wrapBinder(service);
                                if (iClidService != null) {
                                    try {
                                        iClidService.sendIntent(intent);
                                    } catch (RemoteException e) {
                                        // A remote failure is only logged, and the unbind below
                                        // still runs.
                                        SearchLibInternalCommon.logException(e);
                                    }
                                }
                                try {
                                    this$0.application.unbindService(this);
                                } catch (IllegalStateException e) {
                                    // the service was not bound
                                }
                            }

                            @Override
                            public void onServiceDisconnected(ComponentName name) {
                                // nothing to release here
                            }
                        }, Context.BIND_AUTO_CREATE)) {
                            // A refused bind is not retried. It is only reported through
                            // PackageStateReporter.BackgroundReport on the shared executor, and the loop continues
                            // with the next package.
                            StringBuilder append = new StringBuilder();
                            append.append("Unable to bind to ClidService of app ").append(servicePackage);
                            BindServiceFailedException ex = new BindServiceFailedException(append.toString());
                            Executor executor = SearchLibInternalCommon.getExecutor();
                            PackageStateReporter reporter = new PackageStateReporter(metricaLogger, executor);
                            executor.execute(new PackageStateReporter.BackgroundReport(reporter, context, servicePackage, ex));
                        }
                    } catch (SecurityException e) {
                        // A SecurityException skips only this package, and the loop goes on.
                        SearchLibInternalCommon.logException(e);
                    }
                }
            } catch (OutOfMemoryError | ArrayIndexOutOfBoundsException e) {
                // Either of these failures stops the rest of the packages. The logged message
                // includes the number of entries in the bundle.
                SearchLibInternalCommon
                        .logException(new RuntimeException(
                                "Exception when sync common settings, bundle size="
                                        + this.val$bundle.size(),
                                e
                        ));
            }
        }
    }
}
