/*
 * Defines the "limit_exceeded" event beneath UserInfoEvent.instance, which itself is created with
 * a null parent.
 */
package com.yandex.passport.internal.report;

import com.yandex.passport.internal.report.ReportEventBase;

public final class LimitExceededEvent extends ReportEventBase {

    public static final LimitExceededEvent instance = new LimitExceededEvent(UserInfoEvent.instance, "limit_exceeded");

    public LimitExceededEvent(ReportEventBase reportEventBase, String s) {
        super(reportEventBase, s);
    }
}
