/*
 * Defines the "success" event beneath UpdateMasterTokenEvent.instance, so first access also
 * initializes that parent event class.
 */
package com.yandex.passport.internal.report;

import com.yandex.passport.internal.report.ReportEventBase;

public final class UpdateMasterTokenSuccessEvent extends ReportEventBase {

    public static final UpdateMasterTokenSuccessEvent instance = new UpdateMasterTokenSuccessEvent(UpdateMasterTokenEvent.instance, "success");

    public UpdateMasterTokenSuccessEvent(ReportEventBase reportEventBase, String s) {
        super(reportEventBase, s);
    }
}
