package ru.yandex.common.clid;

import android.content.Context;

/** Runs {@link PackageStateReporter#report} off the caller's thread. */
final class PackageStateReporter$1 implements Runnable {
    public final PackageStateReporter reporter;
    public final Context context;
    public final String packageName;
    public final Throwable error;

    PackageStateReporter$1(PackageStateReporter reporter, Context context, String packageName, Throwable error) {
        this.reporter = reporter;
        this.context = context;
        this.packageName = packageName;
        this.error = error;
    }

    @Override
    public void run() {
        reporter.report(context, packageName, error);
    }
}
