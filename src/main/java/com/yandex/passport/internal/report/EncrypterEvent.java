/*
 * Defines the "encrypter" report event with a null parent; the decrypt, encrypt and secrets
 * failure events use it as parent.
 */
package com.yandex.passport.internal.report;

import com.yandex.passport.internal.report.ReportEventBase;

public final class EncrypterEvent extends ReportEventBase {

    public static final EncrypterEvent instance = new EncrypterEvent(null, "encrypter");

    public EncrypterEvent(ReportEventBase reportEventBase, String s) {
        super(reportEventBase, s);
    }
}
