/*
 * Defines the "token_received_error" report event directly under MasterTokenReport.INSTANCE, held
 * in a shared static field.
 */
package com.yandex.passport.internal.report;

import com.yandex.passport.internal.report.ReportEventBase;

public final class TokenReceivedErrorEvent extends ReportEventBase {

    public static final TokenReceivedErrorEvent instance = new TokenReceivedErrorEvent(MasterTokenReport.INSTANCE, "token_received_error");

    public TokenReceivedErrorEvent(ReportEventBase reportEventBase, String s) {
        super(reportEventBase, s);
    }
}
