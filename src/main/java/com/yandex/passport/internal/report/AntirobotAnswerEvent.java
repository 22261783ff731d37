/*
 * Defines the "antirobot_answer" report event under VpnBlockerReport.INSTANCE, stored once in a
 * public static field for reuse.
 */
package com.yandex.passport.internal.report;

import com.yandex.passport.internal.report.ReportEventBase;

public final class AntirobotAnswerEvent extends ReportEventBase {

    public static final AntirobotAnswerEvent instance = new AntirobotAnswerEvent(VpnBlockerReport.INSTANCE, "antirobot_answer");

    public AntirobotAnswerEvent(ReportEventBase reportEventBase, String s) {
        super(reportEventBase, s);
    }
}
