/*
 * Defines the "started" event beneath VerificationEvent.instance; the chain runs through EbsEvent
 * up to BiometricVerification.instance.
 */
package com.yandex.passport.internal.report;

import com.yandex.passport.internal.report.ReportEventBase;

public final class VerificationStartedEvent extends ReportEventBase {

    public static final VerificationStartedEvent instance = new VerificationStartedEvent(VerificationEvent.instance, "started");

    public VerificationStartedEvent(ReportEventBase reportEventBase, String s) {
        super(reportEventBase, s);
    }
}
