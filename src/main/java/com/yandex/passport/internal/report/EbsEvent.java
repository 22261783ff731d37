/*
 * Defines the "ebs" event beneath BiometricVerification.instance; the "init" and "verification"
 * events use it as parent.
 */
package com.yandex.passport.internal.report;

import com.yandex.passport.internal.report.ReportEventBase;

public final class EbsEvent extends ReportEventBase {

    public static final EbsEvent instance = new EbsEvent(BiometricVerification.instance, "ebs");

    public EbsEvent(ReportEventBase reportEventBase, String s) {
        super(reportEventBase, s);
    }
}
