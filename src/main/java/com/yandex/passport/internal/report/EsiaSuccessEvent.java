/*
 * Defines the "success" report event under SendAuthToTrackReport.INSTANCE, alongside "started" and
 * "error" events with that parent.
 */
package com.yandex.passport.internal.report;

import com.yandex.passport.internal.report.ReportEventBase;

public final class EsiaSuccessEvent extends ReportEventBase {

    public static final EsiaSuccessEvent instance = new EsiaSuccessEvent(SendAuthToTrackReport.INSTANCE, "success");

    public EsiaSuccessEvent(ReportEventBase reportEventBase, String s) {
        super(reportEventBase, s);
    }
}
