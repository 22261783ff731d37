/*
 * Defines the "failed" event beneath ReceivingEvent.instance, so it sits two levels below
 * CookieByTokenReport.INSTANCE.
 */
package com.yandex.passport.internal.report;

import com.yandex.passport.internal.report.ReportEventBase;

public final class ReceivingFailedEvent extends ReportEventBase {

    public static final ReceivingFailedEvent instance = new ReceivingFailedEvent(ReceivingEvent.instance, "failed");

    public ReceivingFailedEvent(ReportEventBase reportEventBase, String s) {
        super(reportEventBase, s);
    }
}
