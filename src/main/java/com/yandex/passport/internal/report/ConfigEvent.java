/*
 * Defines the "config" report event with a null parent; the loading start, success and error
 * events use it as parent.
 */
package com.yandex.passport.internal.report;

import com.yandex.passport.internal.report.ReportEventBase;

public final class ConfigEvent extends ReportEventBase {

    public static final ConfigEvent instance = new ConfigEvent(null, "config");

    public ConfigEvent(ReportEventBase reportEventBase, String s) {
        super(reportEventBase, s);
    }
}
