/*
 * Defines the "loading_error" event beneath ConfigEvent.instance, the failure counterpart of the
 * loading start and success events.
 */
package com.yandex.passport.internal.report;

import com.yandex.passport.internal.report.ReportEventBase;

public final class LoadingErrorEvent extends ReportEventBase {

    public static final LoadingErrorEvent instance = new LoadingErrorEvent(ConfigEvent.instance, "loading_error");

    public LoadingErrorEvent(ReportEventBase reportEventBase, String s) {
        super(reportEventBase, s);
    }
}
