/*
 * Defines the "close" report event under VpnBlockerReport.INSTANCE, beside "antirobot_answer"
 * under the same parent.
 */
package com.yandex.passport.internal.report;

import com.yandex.passport.internal.report.ReportEventBase;

public final class CloseEvent extends ReportEventBase {

    public static final CloseEvent instance = new CloseEvent(VpnBlockerReport.INSTANCE, "close");

    public CloseEvent(ReportEventBase reportEventBase, String s) {
        super(reportEventBase, s);
    }
}
