/*
 * Defines the "finish" report event under EsiaBindingReport.INSTANCE, the same parent the
 * "open_esia" event uses.
 */
package com.yandex.passport.internal.report;

import com.yandex.passport.internal.report.ReportEventBase;

public final class FinishEvent extends ReportEventBase {

    public static final FinishEvent instance = new FinishEvent(EsiaBindingReport.INSTANCE, "finish");

    public FinishEvent(ReportEventBase reportEventBase, String s) {
        super(reportEventBase, s);
    }
}
