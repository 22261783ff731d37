/*
 * Defines the "update_master_token" event with a null parent; the cool-down, need-update and
 * success events use it as parent.
 */
package com.yandex.passport.internal.report;

import com.yandex.passport.internal.report.ReportEventBase;

public final class UpdateMasterTokenEvent extends ReportEventBase {

    public static final UpdateMasterTokenEvent instance = new UpdateMasterTokenEvent(null, "update_master_token");

    public UpdateMasterTokenEvent(ReportEventBase reportEventBase, String s) {
        super(reportEventBase, s);
    }

}
