/*
 * Logs a failure of another package's service to the metrica logger. The message names the package
 * and says whether it is enabled, disabled or not installed. report does the package lookup and
 * the logging on the caller's thread. BackgroundReport holds the same arguments in a Runnable that
 * calls report when run.
 */
package ru.yandex.common.clid;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.util.concurrent.Executor;

import ru.yandex.searchlib.stat.MetricaLogger;

/** Reports an application whose service failed, with the state of its package (installed, enabled). */
public class PackageStateReporter {
    public final MetricaLogger metricaLogger;
    public final Executor executor;

    public PackageStateReporter(MetricaLogger metricaLogger, Executor executor) {
        this.metricaLogger = metricaLogger;
        this.executor = executor;
    }

    public final void report(Context context, String packageName, Throwable error) {
        String state;
        try {
            // Flags 0 ask for no extra data; only the enabled bit is read.
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(packageName, 0);
            state = info.enabled ? "enabled" : "disabled";
        } catch (PackageManager.NameNotFoundException e) {
            // The package manager throws this when no such package is installed.
            state = "not installed";
        }
        // For a disabled package "a.b" the message is "Package a.b is disabled", logged with the
        // original error.
        metricaLogger.logError("Package " + packageName + " is " + state, error);
    }

    /** Runs {@link PackageStateReporter#report} off the caller's thread. */
    static final class BackgroundReport implements Runnable {
        public final PackageStateReporter reporter;
        public final Context context;
        public final String packageName;
        public final Throwable error;

        BackgroundReport(PackageStateReporter reporter, Context context, String packageName, Throwable error) {
            this.reporter = reporter;
            this.context = context;
            this.packageName = packageName;
            this.error = error;
        }

        @Override
        public void run() {
            // Runs on whatever thread runs this Runnable.
            reporter.report(context, packageName, error);
        }
    }
}
