/*
 * Defines the "success" event beneath ReceivingEvent.instance, the success counterpart of
 * ReceivingFailedEvent under the same parent.
 */
package com.yandex.passport.internal.report;

import com.yandex.passport.internal.report.ReportEventBase;

public final class ReceivingSuccessEvent extends ReportEventBase {

    public static final ReceivingSuccessEvent instance = new ReceivingSuccessEvent(ReceivingEvent.instance, "success");

    public ReceivingSuccessEvent(ReportEventBase reportEventBase, String s) {
        super(reportEventBase, s);
    }
}
