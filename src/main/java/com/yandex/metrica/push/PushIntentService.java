/*
 * Runs push commands on a background worker thread. start() packs a Bundle into an Intent for this
 * service, and each delivered Intent goes, one at a time, to the handler l that onCreate creates.
 */
package com.yandex.metrica.push;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.yandex.metrica.push.a.l;

public class PushIntentService extends IntentService {

    @Nullable
    private l pushHandler;

    public PushIntentService() {
        super("PushIntentService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        pushHandler = new l(getApplicationContext());
    }

    @Override
    protected void onHandleIntent(@Nullable final Intent intent) {
        // The handler is set in onCreate, which the system runs before any intent is handled.
        if (pushHandler != null) {
            pushHandler.a(this, intent);
        }
    }

    public static void start(@NonNull final Context applicationContext, @NonNull final Bundle bundle) {
        applicationContext.startService(new Intent(applicationContext, PushIntentService.class).putExtras(bundle));
    }
}
