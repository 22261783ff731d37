/*
 * Defines the "decrypt_failed" event beneath EncrypterEvent.instance, alongside the encrypt and
 * secrets failure events there.
 */
package com.yandex.passport.internal.report;

import com.yandex.passport.internal.report.ReportEventBase;

public final class DecryptFailedEvent extends ReportEventBase {

    public static final DecryptFailedEvent instance = new DecryptFailedEvent(EncrypterEvent.instance, "decrypt_failed");

    public DecryptFailedEvent(ReportEventBase reportEventBase, String s) {
        super(reportEventBase, s);
    }
}
