package com.yandex.passport.internal.report;

import android.content.Context;

import io.appmetrica.analytics.AppMetricaYandex;
import io.appmetrica.analytics.IReporterYandex;

/** The library's own analytics reporter, kept apart from the host's by its own reporter key. */
public final class T6_2 {

    static final String REPORTER_KEY = "passport";

    private T6_2() {
    }

    public static IReporterYandex b(Context context) {
        return AppMetricaYandex.getReporter(context.getApplicationContext(), REPORTER_KEY);
    }
}
