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
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(packageName, 0);
            state = info.enabled ? "enabled" : "disabled";
        } catch (PackageManager.NameNotFoundException e) {
            state = "not installed";
        }
        metricaLogger.logError("Package " + packageName + " is " + state, error);
    }
}
