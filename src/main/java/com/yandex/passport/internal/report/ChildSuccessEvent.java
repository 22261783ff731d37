/*
 * Defines the "success" report event with SlothReport.INSTANCE as parent, shared through the
 * static instance field.
 */
package com.yandex.passport.internal.report;

import com.yandex.passport.internal.report.ReportEventBase;

public final class ChildSuccessEvent extends ReportEventBase {

    public static final ChildSuccessEvent instance = new ChildSuccessEvent(SlothReport.INSTANCE, "success");

    public ChildSuccessEvent(ReportEventBase reportEventBase, String s) {
        super(reportEventBase, s);
    }
}
