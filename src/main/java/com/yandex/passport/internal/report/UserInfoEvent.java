/*
 * Defines the "user_info" report event with a null parent; LimitExceededEvent uses this instance
 * as its parent.
 */
package com.yandex.passport.internal.report;

import com.yandex.passport.internal.report.ReportEventBase;

public final class UserInfoEvent extends ReportEventBase {

    public static final UserInfoEvent instance = new UserInfoEvent(null, "user_info");

    public UserInfoEvent(ReportEventBase reportEventBase, String s) {
        super(reportEventBase, s);
    }
}
