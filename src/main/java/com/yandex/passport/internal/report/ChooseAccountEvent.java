/*
 * Defines the "choose_account" report event with AuthSdkReport.INSTANCE as its parent, held in one
 * shared static field.
 */
package com.yandex.passport.internal.report;

import com.yandex.passport.internal.report.ReportEventBase;

public final class ChooseAccountEvent extends ReportEventBase {

    public static final ChooseAccountEvent instance = new ChooseAccountEvent(AuthSdkReport.INSTANCE, "choose_account");

    public ChooseAccountEvent(ReportEventBase reportEventBase, String s) {
        super(reportEventBase, s);
    }
}
