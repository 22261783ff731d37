/*
 * Receives GCM push messages and forwards each one as a PROCESS_PUSH command bundle that also
 * carries the message data.
 */
package com.yandex.metrica.push.gcm;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.gcm.GcmListenerService;
import com.yandex.metrica.push.a.j;
import com.yandex.metrica.push.a.l;

public class MetricaGcmListenerService extends GcmListenerService {

    @Override
    public void onMessageReceived(final String from, final Bundle data) {
        super.onMessageReceived(from, data);
        processPush(this, data);
    }

    /**
     * Passes the received push data on for processing.
     *
     * @param context context
     * @param data    push data
     */
    public void processPush(Context context, Bundle data) {
        j.c().a("GcmListenerService receive push");
        final Bundle bundle = l.a("com.yandex.metrica.push.command.PROCESS_PUSH");
        // putAll copies the push data into the command bundle and replaces any key that both
        // share.
        bundle.putAll(data);
        l.a(context, bundle);
    }

}
