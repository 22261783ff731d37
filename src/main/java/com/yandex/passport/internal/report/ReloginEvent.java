/*
 * Defines the "relogin" report event with AuthSdkReport.INSTANCE as parent, in a shared static
 * field.
 */
package com.yandex.passport.internal.report;

import com.yandex.passport.internal.report.ReportEventBase;

public final class ReloginEvent extends ReportEventBase {

    public static final ReloginEvent instance = new ReloginEvent(AuthSdkReport.INSTANCE, "relogin");

    public ReloginEvent(ReportEventBase reportEventBase, String s) {
        super(reportEventBase, s);
    }
}
