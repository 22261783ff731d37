/*
 * Defines the "success" report event under EsiaBindReport.INSTANCE, exposed to callers through a
 * public static field named instance.
 */
package com.yandex.passport.internal.report;

import com.yandex.passport.internal.report.ReportEventBase;

public final class AccountSuccessEvent extends ReportEventBase {

    public static final AccountSuccessEvent instance = new AccountSuccessEvent(EsiaBindReport.INSTANCE, "success");

    public AccountSuccessEvent(ReportEventBase reportEventBase, String s) {
        super(reportEventBase, s);
    }
}
