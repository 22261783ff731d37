/*
 * Defines the "processing_started" event beneath QrWithoutQrEvent.instance, whose own parent is
 * null, giving a two-level chain.
 */
package com.yandex.passport.internal.report;

import com.yandex.passport.internal.report.ReportEventBase;

public final class ProcessingStartedEvent extends ReportEventBase {

    public static final ProcessingStartedEvent instance = new ProcessingStartedEvent(QrWithoutQrEvent.instance, "processing_started");

    public ProcessingStartedEvent(ReportEventBase reportEventBase, String s) {
        super(reportEventBase, s);
    }

}
