/*
 * Defines the "cancelled" report event under EsiaBindingRedirectReport.INSTANCE, kept as one
 * shared static instance for callers.
 */
package com.yandex.passport.internal.report;

import com.yandex.passport.internal.report.ReportEventBase;

public final class CancelledEvent extends ReportEventBase {

    public static final CancelledEvent instance = new CancelledEvent(EsiaBindingRedirectReport.INSTANCE, "cancelled");

    public CancelledEvent(ReportEventBase reportEventBase, String s) {
        super(reportEventBase, s);
    }
}
