/*
 * Defines the "failed" report event under CookieByTokenRemovingReport.INSTANCE, held in a shared
 * static instance field.
 */
package com.yandex.passport.internal.report;

import com.yandex.passport.internal.report.ReportEventBase;

public final class ReportFailedEvent extends ReportEventBase {

    public static final ReportFailedEvent instance = new ReportFailedEvent(CookieByTokenRemovingReport.INSTANCE, "failed");

    public ReportFailedEvent(ReportEventBase reportEventBase, String s) {
        super(reportEventBase, s);
    }

}
