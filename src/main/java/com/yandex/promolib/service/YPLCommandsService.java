/*
 * Runs library commands delivered as intents: the string extra "CAUSE" picks a CommandHandler from
 * a shared map, and that handler receives this service as context plus all of the intent's extras,
 * then runs. IntentService calls onHandleIntent on a worker thread, one intent at a time. Null
 * intents, and causes with no handler, are dropped.
 */
package com.yandex.promolib.service;

import android.app.IntentService;
import android.content.Intent;

import com.yandex.promolib.impl.CommandHandler;
import com.yandex.promolib.impl.PromoLog;

import java.util.Map;

import unnamed.CommandHandlersMap;

public class YPLCommandsService extends IntentService {

    private static final String TAG = YPLCommandsService.class.getSimpleName();

    private static Map<String, CommandHandler> handlers = new CommandHandlersMap();

    public YPLCommandsService() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        if (intent == null) {
            PromoLog.debug(TAG, "> onHandleIntent with NULL intent");
            return;
        }

        final String cause = intent.getStringExtra("CAUSE");
        CommandHandler handler = handlers.get(cause);

        if (handler != null)
            handler.withContext(this).withExtras(intent.getExtras()).run();
    }
}
