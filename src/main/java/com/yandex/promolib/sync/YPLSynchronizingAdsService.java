/*
 * Handles ad sync on the worker thread of an intent service. The CAUSE extra picks one of four
 * handlers, for banner popped, reacted, inactive and new campaigns. That handler builds a request
 * from this service and the intent's extras and executes it; an unknown or missing cause does
 * nothing.
 */
package com.yandex.promolib.sync;

import android.app.IntentService;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

import unnamed.BannerInactiveHandler;
import unnamed.BannerPoppedHandler;
import unnamed.BannerReactedHandler;
import unnamed.NewCampaignsHandler;
import unnamed.SyncHandler;

public class YPLSynchronizingAdsService  extends IntentService {

    private static final String TAG = YPLSynchronizingAdsService.class.getSimpleName();

    /**
     * Static, so one handler per cause is shared by every instance of this service and reused for
     * each intent with that cause.
     */
    private static Map<String, SyncHandler> handlers = new HashMap<String, SyncHandler>();
    static {
        handlers.put("CAUSE_BANNER_POPPED", new BannerPoppedHandler());
        handlers.put("CAUSE_BANNER_REACTED", new BannerReactedHandler());
        handlers.put("CAUSE_BANNER_INACTIVE", new BannerInactiveHandler());
        handlers.put("CAUSE_NEW_CAMPAIGNS", new NewCampaignsHandler());
    }

    public YPLSynchronizingAdsService() {
        super("YplSynchronizingAdsService");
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
