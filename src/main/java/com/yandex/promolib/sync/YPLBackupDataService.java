/*
 * Runs package events on the worker thread of an intent service. Each intent carries a CAUSE
 * extra, which picks a handler from a static table. That handler builds a request from this
 * service and the intent's extras, then executes it. The receiver sets CAUSE to the broadcast
 * action, package added or data cleared, and each action has its own handler instance.
 */
package com.yandex.promolib.sync;

import android.app.IntentService;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

import unnamed.PackageEventHandler;
import unnamed.SyncHandler;

public class YPLBackupDataService extends IntentService {

    private static final String TAG = YPLBackupDataService.class.getSimpleName();

    private static Map<String, SyncHandler> handlers = new HashMap<String, SyncHandler>();
    static {
        handlers.put(Intent.ACTION_PACKAGE_ADDED, new PackageEventHandler());
        handlers.put(Intent.ACTION_PACKAGE_DATA_CLEARED, new PackageEventHandler());
    }

    public YPLBackupDataService() {
        super("YplBackupDataService");
    }

    @Override
    protected void onHandleIntent(final Intent intent) {
        if (intent == null) {
            return;
        }

        final String cause = intent.getStringExtra("CAUSE");
        SyncHandler handler = handlers.get(cause);
        if (handler != null) {
            handler.createRequest(this)
                    .withExtras(intent.getExtras())
                    .execute();
        }
    }

}
