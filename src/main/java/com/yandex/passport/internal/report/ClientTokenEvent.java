/*
 * Defines the "client_token" report event with a null parent, held in a shared static field for
 * reuse.
 */
package com.yandex.passport.internal.report;

import com.yandex.passport.internal.report.ReportEventBase;

public final class ClientTokenEvent extends ReportEventBase {

    public static final ClientTokenEvent instance = new ClientTokenEvent(null, "client_token");

    public ClientTokenEvent(ReportEventBase reportEventBase, String s) {
        super(reportEventBase, s);
    }
}
