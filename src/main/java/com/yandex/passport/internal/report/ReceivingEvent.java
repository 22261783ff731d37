/*
 * Defines the "receiving" event under CookieByTokenReport.INSTANCE, parent to the "failed" and
 * "success" receiving events.
 */
package com.yandex.passport.internal.report;

import com.yandex.passport.internal.report.ReportEventBase;

public final class ReceivingEvent extends ReportEventBase {

    public static final ReceivingEvent instance = new ReceivingEvent(CookieByTokenReport.INSTANCE, "receiving");

    public ReceivingEvent(ReportEventBase reportEventBase, String s) {
        super(reportEventBase, s);
    }
}
