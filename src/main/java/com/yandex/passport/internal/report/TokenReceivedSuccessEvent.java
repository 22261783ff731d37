/*
 * Defines the "token_received_success" report event directly under MasterTokenReport.INSTANCE, the
 * counterpart of token_received_error.
 */
package com.yandex.passport.internal.report;

import com.yandex.passport.internal.report.ReportEventBase;

public final class TokenReceivedSuccessEvent extends ReportEventBase {

    public static final TokenReceivedSuccessEvent instance = new TokenReceivedSuccessEvent(MasterTokenReport.INSTANCE, "token_received_success");

    public TokenReceivedSuccessEvent(ReportEventBase reportEventBase, String s) {
        super(reportEventBase, s);
    }
}
