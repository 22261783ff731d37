/*
 * Defines the "started" report event under EsiaBindReport.INSTANCE; the same label also appears
 * with SendAuthToTrackReport as parent.
 */
package com.yandex.passport.internal.report;

import com.yandex.passport.internal.report.ReportEventBase;

public final class AccountStartedEvent extends ReportEventBase {

    public static final AccountStartedEvent instance = new AccountStartedEvent(EsiaBindReport.INSTANCE, "started");

    public AccountStartedEvent(ReportEventBase reportEventBase, String s) {
        super(reportEventBase, s);
    }
}
