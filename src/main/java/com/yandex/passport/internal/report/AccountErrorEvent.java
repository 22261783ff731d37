/*
 * Defines the report event labelled "error" with SendAuthToTrackReport.INSTANCE as its parent,
 * kept in one shared static field.
 */
package com.yandex.passport.internal.report;

import com.yandex.passport.internal.report.ReportEventBase;

public final class AccountErrorEvent extends ReportEventBase {

    public static final AccountErrorEvent instance = new AccountErrorEvent(SendAuthToTrackReport.INSTANCE, "error");

    public AccountErrorEvent(ReportEventBase reportEventBase, String s) {
        super(reportEventBase, s);
    }
}
