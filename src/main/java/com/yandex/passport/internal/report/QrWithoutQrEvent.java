/*
 * Defines the "qr_without_qr" report event with a null parent, serving as parent for
 * ProcessingStartedEvent.
 */
package com.yandex.passport.internal.report;

import com.yandex.passport.internal.report.ReportEventBase;

public final class QrWithoutQrEvent extends ReportEventBase {

    public static final QrWithoutQrEvent instance = new QrWithoutQrEvent(null, "qr_without_qr");

    public QrWithoutQrEvent(ReportEventBase reportEventBase, String s) {
        super(reportEventBase, s);
    }
}
