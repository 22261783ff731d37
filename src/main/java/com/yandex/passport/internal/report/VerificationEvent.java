/*
 * Defines the "verification" event beneath EbsEvent.instance, parent to the started, failed and
 * success verification events.
 */
package com.yandex.passport.internal.report;

import com.yandex.passport.internal.report.ReportEventBase;

public final class VerificationEvent extends ReportEventBase {

    public static final VerificationEvent instance = new VerificationEvent(EbsEvent.instance, "verification");

    public VerificationEvent(ReportEventBase reportEventBase, String s) {
        super(reportEventBase, s);
    }

}
