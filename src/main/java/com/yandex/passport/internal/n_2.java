package com.yandex.passport.internal;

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

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        reporter.reportUnhandledException(throwable);
        previous.uncaughtException(thread, throwable);
    }
}
