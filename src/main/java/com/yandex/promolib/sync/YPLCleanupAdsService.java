/*
 * Runs report cleanup on an intent-service worker thread: the CAUSE extra selects a handler from a
 * static table, and the reports-cleanup cause is the only entry.
 */
package com.yandex.promolib.sync;

import android.app.IntentService;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

import unnamed.ReportsCleanupHandler;
import unnamed.SyncHandler;

public class YPLCleanupAdsService extends IntentService {

    @SuppressWarnings("unused")
    private static final String TAG = YPLCleanupAdsService.class.getSimpleName();

    private static Map<String, SyncHandler> handlers = new HashMap<String, SyncHandler>();
    static {
        handlers.put("CAUSE_REPORTS_NEED_CLEANUP", new ReportsCleanupHandler());
    }

    public YPLCleanupAdsService() {
        super("YplCleanupAdsService");
    }

    @Override
    protected void onHandleIntent(final Intent intent) {
        if (intent == null) {
            return;
        }

        // A missing CAUSE gives null, which matches no key, so the intent is dropped without work;
        // any unknown cause is dropped the same way.
        final String cause = intent.getStringExtra("CAUSE");
        SyncHandler handler = handlers.get(cause);
        if (handler != null) {
                handler.createRequest(this)
                        .withExtras(intent.getExtras())
                        .execute();
        }
    }
}
