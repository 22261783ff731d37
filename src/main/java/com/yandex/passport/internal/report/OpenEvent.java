/*
 * Defines the "open" report event with AuthSdkReport.INSTANCE as parent, in a shared static field.
 */
package com.yandex.passport.internal.report;

import com.yandex.passport.internal.report.ReportEventBase;

public final class OpenEvent extends ReportEventBase {

    public static final OpenEvent instance = new OpenEvent(AuthSdkReport.INSTANCE, "open");

    public OpenEvent(ReportEventBase reportEventBase, String s) {
        super(reportEventBase, s);
    }
}
