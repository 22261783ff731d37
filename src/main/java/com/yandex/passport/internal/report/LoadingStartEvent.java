/*
 * Defines the "loading_start" event beneath ConfigEvent.instance; first access also triggers
 * initialization of the ConfigEvent class.
 */
package com.yandex.passport.internal.report;

import com.yandex.passport.internal.report.ReportEventBase;

public final class LoadingStartEvent extends ReportEventBase {

    public static final LoadingStartEvent instance = new LoadingStartEvent(ConfigEvent.instance, "loading_start");

    public LoadingStartEvent(ReportEventBase reportEventBase, String s) {
        super(reportEventBase, s);
    }
}
