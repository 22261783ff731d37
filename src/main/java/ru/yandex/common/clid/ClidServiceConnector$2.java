package ru.yandex.common.clid;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.Executor;

import ru.yandex.searchlib.BindServiceFailedException;
import ru.yandex.searchlib.SearchLibInternalCommon;
import ru.yandex.searchlib.stat.MetricaLogger;

/**
 * Sends the preferences string, this app's package name and the bundle to each package's
 * ClidService. It uses one short-lived binding per package.
 */
final class ClidServiceConnector$2 implements Runnable {

    public final ClidServiceConnector this$0;
    public final String val$preferences;
    public final Bundle val$bundle;
    public final Set val$packages;

    public ClidServiceConnector$2(ClidServiceConnector connector, String preferences, Bundle bundle,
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
                final Intent intent = ClidService.buildIntent(servicePackage, metricaLogger,
                        "NotifyPreferencesChanged")
                        .setAction("ru.yandex.common.clid.update_preferences")
                        .putExtra("preferences", this.val$preferences)
                        .putExtra("application", packageName)
                        .putExtra("bundle", this.val$bundle);
                try {
                    // The connection unbinds itself once handleIntent returns or throws
                    // RemoteException. It also unbinds when wrapBinder yields null.
                    if (!context.bindService(intent, new ServiceConnection() {
                        @Override
                        public void onServiceConnected(ComponentName name,
                                                       IBinder service) {
                            IClidServiceV2 iClidService = ClidService.wrapBinder(service);
                            if (iClidService != null) {
                                try {
                                    iClidService.sendIntent(intent);
                                } catch (RemoteException e) {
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
                    SearchLibInternalCommon.logException(e);
                }
            }
        } catch (OutOfMemoryError | ArrayIndexOutOfBoundsException e) {
            SearchLibInternalCommon
                    .logException(new RuntimeException(
                            "Exception when sync common settings, bundle size="
                                    + this.val$bundle.size(),
                            e
                    ));
        }
    }
}
