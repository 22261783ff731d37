/*
 * Defines the "push_openurl_in_browser" report event with a null parent; PushErrorEvent uses this
 * instance as its parent.
 */
package com.yandex.passport.internal.report;

import com.yandex.passport.internal.report.ReportEventBase;

public final class PushOpenUrlEvent extends ReportEventBase {

    public static final PushOpenUrlEvent instance = new PushOpenUrlEvent(null, "push_openurl_in_browser");

    public PushOpenUrlEvent(ReportEventBase reportEventBase, String s) {
        super(reportEventBase, s);
    }
}
