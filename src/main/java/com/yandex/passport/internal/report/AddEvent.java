/*
 * Defines the "add" event beneath QuarantineEvent.instance, so first use also initializes the
 * quarantine event class.
 */
package com.yandex.passport.internal.report;

import com.yandex.passport.internal.report.ReportEventBase;

public final class AddEvent extends ReportEventBase {

    public static final AddEvent instance = new AddEvent(QuarantineEvent.instance, "add");

    public AddEvent(ReportEventBase reportEventBase, String s) {
        super(reportEventBase, s);
    }
}
