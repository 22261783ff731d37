/*
 * Defines the "token_revoked" report event directly under MasterTokenReport.INSTANCE, held in a
 * shared static field.
 */
package com.yandex.passport.internal.report;

import com.yandex.passport.internal.report.ReportEventBase;

public final class TokenRevokedEvent extends ReportEventBase {

    public static final TokenRevokedEvent instance = new TokenRevokedEvent(MasterTokenReport.INSTANCE, "token_revoked");

    public TokenRevokedEvent(ReportEventBase reportEventBase, String s) {
        super(reportEventBase, s);
    }
}
