/*
 * Defines the "tombstone" report event with a null parent, exposed through a public static
 * instance field.
 */
package com.yandex.passport.internal.report;

import com.yandex.passport.internal.report.ReportEventBase;

public final class TombstoneEvent extends ReportEventBase {

    public static final TombstoneEvent instance = new TombstoneEvent(null, "tombstone");

    public TombstoneEvent(ReportEventBase reportEventBase, String s) {
        super(reportEventBase, s);
    }
}
