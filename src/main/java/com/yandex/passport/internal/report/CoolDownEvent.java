/*
 * Defines the "cool_down" event beneath UpdateMasterTokenEvent.instance, which is initialized
 * first when this class initializes.
 */
package com.yandex.passport.internal.report;

import com.yandex.passport.internal.report.ReportEventBase;

public final class CoolDownEvent extends ReportEventBase {

    public static final CoolDownEvent instance = new CoolDownEvent(UpdateMasterTokenEvent.instance, "cool_down");

    public CoolDownEvent(ReportEventBase reportEventBase, String s) {
        super(reportEventBase, s);
    }
}
