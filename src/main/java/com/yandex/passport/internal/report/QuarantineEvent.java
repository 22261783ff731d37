/*
 * Defines the "quarantine" event under MasterTokenReport.INSTANCE; the add, remove, get_list and
 * shared-preferences events sit beneath it.
 */
package com.yandex.passport.internal.report;

import com.yandex.passport.internal.report.ReportEventBase;

public final class QuarantineEvent extends ReportEventBase {

    public static final QuarantineEvent instance = new QuarantineEvent(MasterTokenReport.INSTANCE, "quarantine");

    public QuarantineEvent(ReportEventBase reportEventBase, String s) {
        super(reportEventBase, s);
    }
}
