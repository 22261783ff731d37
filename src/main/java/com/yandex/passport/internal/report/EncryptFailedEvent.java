/*
 * Defines the "encrypt_failed" event beneath EncrypterEvent.instance, so first access also
 * initializes the encrypter event class.
 */
package com.yandex.passport.internal.report;

import com.yandex.passport.internal.report.ReportEventBase;

public final class EncryptFailedEvent extends ReportEventBase {

    public static final EncryptFailedEvent instance = new EncryptFailedEvent(EncrypterEvent.instance, "encrypt_failed");

    public EncryptFailedEvent(ReportEventBase reportEventBase, String s) {
        super(reportEventBase, s);
    }
}
