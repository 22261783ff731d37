/*
 * Defines the "secrets_failed" event beneath EncrypterEvent.instance, next to the encrypt and
 * decrypt failure events.
 */
package com.yandex.passport.internal.report;

import com.yandex.passport.internal.report.ReportEventBase;

public final class SecretsFailedEvent extends ReportEventBase {

    public static final SecretsFailedEvent instance = new SecretsFailedEvent(EncrypterEvent.instance, "secrets_failed");

    public SecretsFailedEvent(ReportEventBase reportEventBase, String s) {
        super(reportEventBase, s);
    }
}
