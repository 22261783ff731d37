/*
 * Defines the "perf" report event with AuthSdkReport.INSTANCE as parent, in a shared static field.
 */
package com.yandex.passport.internal.report;

import com.yandex.passport.internal.report.ReportEventBase;

public final class PerfEvent extends ReportEventBase {

    public static final PerfEvent instance = new PerfEvent(AuthSdkReport.INSTANCE, "perf");

    public PerfEvent(ReportEventBase reportEventBase, String s) {
        super(reportEventBase, s);
    }
}
