/*
 * Defines the "init" event beneath EbsEvent.instance, making it two levels below
 * BiometricVerification.instance.
 */
package com.yandex.passport.internal.report;

import com.yandex.passport.internal.report.ReportEventBase;

public final class InitEvent extends ReportEventBase {

    public static final InitEvent instance = new InitEvent(EbsEvent.instance, "init");

    public InitEvent(ReportEventBase reportEventBase, String s) {
        super(reportEventBase, s);
    }
}
