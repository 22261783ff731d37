/*
 * Dispatches report-sync intents on a worker thread by their CAUSE extra to a handler from a
 * static table; an intent with no matching cause, or no cause at all, is dropped.
 */
package com.yandex.promolib.sync;

import android.app.IntentService;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

import unnamed.ReportLuckyHandler;
import unnamed.ReportUnluckyHandler;
import unnamed.ReportsMarkHandler;
import unnamed.SyncHandler;

public class YPLSynchronizingReportsService extends IntentService {

    private static final String TAG = YPLSynchronizingReportsService.class.getSimpleName();

    private static Map<String, SyncHandler> handlers = new HashMap<String, SyncHandler>();
    static {
        handlers.put("CAUSE_REPORT_LUCKY", new ReportLuckyHandler());
        handlers.put("CAUSE_REPORT_UNLUCKY", new ReportUnluckyHandler());
        handlers.put("CAUSE_REPORTS_NEED_MARK", new ReportsMarkHandler());
        // This cause uses the same handler class as the unlucky report, held as a separate
        // instance.
        handlers.put("CAUSE_REPORT_PAUSE_OR_STARTED", new ReportUnluckyHandler());
    }

    public YPLSynchronizingReportsService() {
        super("YplSynchronizingReportsService");
    }

    @Override
    protected void onHandleIntent(final Intent intent) {
        if (intent == null) {
            return;
        }

        // getStringExtra returns null when the extra is absent, and the table has no null key, so
        // the lookup then yields null.
        final String cause = intent.getStringExtra("CAUSE");
        SyncHandler handler = handlers.get(cause);
        if (handler != null) {
            handler.createRequest(this)
                    .withExtras(intent.getExtras())
                    .execute();
        }
    }
}
