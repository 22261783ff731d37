/*
 * Defines the "open_esia" report event under EsiaBindingReport.INSTANCE, held once in a public
 * static field.
 */
package com.yandex.passport.internal.report;

import com.yandex.passport.internal.report.ReportEventBase;

public final class OpenEsiaEvent extends ReportEventBase {

    public static final OpenEsiaEvent instance = new OpenEsiaEvent(EsiaBindingReport.INSTANCE, "open_esia");

    public OpenEsiaEvent(ReportEventBase reportEventBase, String s) {
        super(reportEventBase, s);
    }
}
