/*
 * Defines the "error" event beneath PushOpenUrlEvent.instance; other events labelled "error" sit
 * under different parents.
 */
package com.yandex.passport.internal.report;

import com.yandex.passport.internal.report.ReportEventBase;

public final class PushErrorEvent extends ReportEventBase {

    public static final PushErrorEvent instance = new PushErrorEvent(PushOpenUrlEvent.instance, "error");

    public PushErrorEvent(ReportEventBase reportEventBase, String s) {
        super(reportEventBase, s);
    }
}
