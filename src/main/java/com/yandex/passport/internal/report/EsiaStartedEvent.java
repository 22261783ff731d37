/*
 * Defines the "started" report event under SendAuthToTrackReport.INSTANCE; EsiaBindReport also has
 * an event labelled "started".
 */
package com.yandex.passport.internal.report;

import com.yandex.passport.internal.report.ReportEventBase;

public final class EsiaStartedEvent extends ReportEventBase {

    public static final EsiaStartedEvent instance = new EsiaStartedEvent(SendAuthToTrackReport.INSTANCE, "started");

    public EsiaStartedEvent(ReportEventBase reportEventBase, String s) {
        super(reportEventBase, s);
    }

}
