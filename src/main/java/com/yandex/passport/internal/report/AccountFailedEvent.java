/*
 * Defines the "failed" report event under EsiaBindReport.INSTANCE; the parent is passed to
 * ReportEventBase along with the label.
 */
package com.yandex.passport.internal.report;

import com.yandex.passport.internal.report.ReportEventBase;

public final class AccountFailedEvent extends ReportEventBase {

    public static final AccountFailedEvent instance = new AccountFailedEvent(EsiaBindReport.INSTANCE, "failed");

    public AccountFailedEvent(ReportEventBase reportEventBase, String s) {
        super(reportEventBase, s);
    }
}
