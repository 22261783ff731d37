/*
 * Defines the "error" report event under SlothReport.INSTANCE; SendAuthToTrackReport has a
 * separate event with the same label.
 */
package com.yandex.passport.internal.report;

import com.yandex.passport.internal.report.ReportEventBase;

public final class GenericErrorEvent extends ReportEventBase {

    public static final GenericErrorEvent instance = new GenericErrorEvent(SlothReport.INSTANCE, "error");

    public GenericErrorEvent(ReportEventBase reportEventBase, String s) {
        super(reportEventBase, s);
    }
}
