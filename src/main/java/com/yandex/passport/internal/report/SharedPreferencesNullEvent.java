/*
 * Defines the "shared_preferences_is_null" event beneath QuarantineEvent.instance, stored in a
 * public static instance field.
 */
package com.yandex.passport.internal.report;

import com.yandex.passport.internal.report.ReportEventBase;

public final class SharedPreferencesNullEvent extends ReportEventBase {

    public static final SharedPreferencesNullEvent instance = new SharedPreferencesNullEvent(QuarantineEvent.instance, "shared_preferences_is_null");

    public SharedPreferencesNullEvent(ReportEventBase reportEventBase, String s) {
        super(reportEventBase, s);
    }
}
