/*
 * Defines the "success" event beneath VerificationEvent.instance, held in a shared static field
 * named instance.
 */
package com.yandex.passport.internal.report;

import com.yandex.passport.internal.report.ReportEventBase;

public final class VerificationSuccessEvent extends ReportEventBase {

    public static final VerificationSuccessEvent instance = new VerificationSuccessEvent(VerificationEvent.instance, "success");

    public VerificationSuccessEvent(ReportEventBase reportEventBase, String s) {
        super(reportEventBase, s);
    }
}
