/*
 * Defines the "get_list" event beneath QuarantineEvent.instance, one of several events in this
 * package sharing that parent.
 */
package com.yandex.passport.internal.report;

import com.yandex.passport.internal.report.ReportEventBase;

public final class GetListEvent extends ReportEventBase {

    public static final GetListEvent instance = new GetListEvent(QuarantineEvent.instance, "get_list");

    public GetListEvent(ReportEventBase reportEventBase, String s) {
        super(reportEventBase, s);
    }
}
