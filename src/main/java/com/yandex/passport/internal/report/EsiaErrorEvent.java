/*
 * Defines the "esia_error" report event under EsiaBindingRedirectReport.INSTANCE, next to the
 * "cancelled" event with that parent.
 */
package com.yandex.passport.internal.report;

import com.yandex.passport.internal.report.ReportEventBase;

public final class EsiaErrorEvent extends ReportEventBase {

    public static final EsiaErrorEvent instance = new EsiaErrorEvent(EsiaBindingRedirectReport.INSTANCE, "esia_error");

    public EsiaErrorEvent(ReportEventBase reportEventBase, String s) {
        super(reportEventBase, s);
    }
}
