/*
 * Defines the "token_revoke_failed" report event directly under MasterTokenReport.INSTANCE,
 * alongside the "token_revoked" event.
 */
package com.yandex.passport.internal.report;

import com.yandex.passport.internal.report.ReportEventBase;

public final class TokenRevokeFailedEvent extends ReportEventBase {

    public static final TokenRevokeFailedEvent instance = new TokenRevokeFailedEvent(MasterTokenReport.INSTANCE, "token_revoke_failed");

    public TokenRevokeFailedEvent(ReportEventBase reportEventBase, String s) {
        super(reportEventBase, s);
    }
}
