/*
 * Defines the "failed" event beneath VerificationEvent.instance, three levels below
 * BiometricVerification.instance in the parent chain.
 */
package com.yandex.passport.internal.report;

import com.yandex.passport.internal.report.ReportEventBase;

public final class VerificationFailedEvent extends ReportEventBase {

    public static final VerificationFailedEvent instance = new VerificationFailedEvent(VerificationEvent.instance, "failed");

    public VerificationFailedEvent(ReportEventBase reportEventBase, String s) {
        super(reportEventBase, s);
    }
}
