/*
 * Defines the "dear_diary" report event with a null parent, exposed through a public static
 * instance field.
 */
package com.yandex.passport.internal.report;

import com.yandex.passport.internal.report.ReportEventBase;

public final class DearDiaryEvent extends ReportEventBase {

    public static final DearDiaryEvent instance = new DearDiaryEvent(null, "dear_diary");

    public DearDiaryEvent(ReportEventBase reportEventBase, String s) {
        super(reportEventBase, s);
    }
}
