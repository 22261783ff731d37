/*
 * Defines the "need_update" event beneath UpdateMasterTokenEvent.instance, next to the "cool_down"
 * and "success" events there.
 */
package com.yandex.passport.internal.report;

import com.yandex.passport.internal.report.ReportEventBase;

public final class NeedUpdateEvent extends ReportEventBase {

    public static final NeedUpdateEvent instance = new NeedUpdateEvent(UpdateMasterTokenEvent.instance, "need_update");

    public NeedUpdateEvent(ReportEventBase reportEventBase, String s) {
        super(reportEventBase, s);
    }
}
