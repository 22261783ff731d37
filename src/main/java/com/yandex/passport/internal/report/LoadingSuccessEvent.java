/*
 * Defines the "loading_success" event beneath ConfigEvent.instance, held in a shared static field
 * named instance.
 */
package com.yandex.passport.internal.report;

import com.yandex.passport.internal.report.ReportEventBase;

public final class LoadingSuccessEvent extends ReportEventBase {

    public static final LoadingSuccessEvent instance = new LoadingSuccessEvent(ConfigEvent.instance, "loading_success");

    public LoadingSuccessEvent(ReportEventBase reportEventBase, String s) {
        super(reportEventBase, s);
    }
}
