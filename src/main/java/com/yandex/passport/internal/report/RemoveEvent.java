/*
 * Defines the "remove" event beneath QuarantineEvent.instance, so first access also initializes
 * the quarantine event class.
 */
package com.yandex.passport.internal.report;

import com.yandex.passport.internal.report.ReportEventBase;

public final class RemoveEvent extends ReportEventBase {

    public static final RemoveEvent instance = new RemoveEvent(QuarantineEvent.instance, "remove");

    public RemoveEvent(ReportEventBase reportEventBase, String s) {
        super(reportEventBase, s);
    }
}
