/*
 * Defines the "closed" report event under SlothReport.INSTANCE, a sibling of the "error" and
 * "success" events there.
 */
package com.yandex.passport.internal.report;

import com.yandex.passport.internal.report.ReportEventBase;

public final class ClosedEvent extends ReportEventBase {

    public static final ClosedEvent instance = new ClosedEvent(SlothReport.INSTANCE, "closed");

    public ClosedEvent(ReportEventBase reportEventBase, String s) {
        super(reportEventBase, s);
    }
}
