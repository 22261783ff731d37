package com.yandex.passport.internal;

import com.yandex.passport.internal.report.AppMetricaReporter;
import io.appmetrica.analytics.IReporterYandex;

/**
 * The library process's crash handler: an uncaught exception is reported to the library's
 * reporter, then handed to the handler that was there before.
 */
public final class n_2 implements Thread.UncaughtExceptionHandler {

    private final Thread.UncaughtExceptionHandler previous;
    private final IReporterYandex reporter;

    public n_2(Thread.UncaughtExceptionHandler previous, IReporterYandex reporter) {
        this.previous = previous;
        this.reporter = reporter;
    }

    /**
     * The application graph's form: reports through the library's analytics reporter, then hands
     * on to the handler that is the process's default when this is made (if there is one).
     */
    public n_2(AppMetricaReporter reporter) {
        this(Thread.getDefaultUncaughtExceptionHandler(), reporter.getReporter());
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        reporter.reportUnhandledException(throwable);
        if (previous != null) {
            previous.uncaughtException(thread, throwable);
        }
    }
}
