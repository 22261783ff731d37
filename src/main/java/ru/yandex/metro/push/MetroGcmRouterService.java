/*
 * Receives each GCM message for the app and forwards it to one of two push listener services in
 * this package, AppMetrica's or Pushwoosh's. onMessageReceived picks the target from the payload.
 * dispatchToService then rebuilds a receive intent around the same bundle and starts that service
 * under a wake lock.
 */
package ru.yandex.metro.push;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;

import com.google.android.gms.gcm.GcmListenerService;
import com.google.android.gms.gcm.GcmReceiver;
import com.pushwoosh.GCMListenerService;
import com.yandex.metrica.push.gcm.MetricaGcmListenerService;

import g.a.a_2;

public class MetroGcmRouterService extends GcmListenerService {

    @Override
    public void onMessageReceived(final String from, final Bundle data) {
        a_2.a("GCM router service received message: %s from: %s", data != null ? data.toString() : "<null>", from);

        // Copies the sender into the extras because the forwarded intent carries only this bundle,
        // so the sender would otherwise be lost.
        data.putString("from", from);

        // AppMetrica pushes carry the "yamp" key, everything else goes to Pushwoosh
        if (data.get("yamp") != null) {
            a_2.a("Dispatching to AppMetrica...");
            dispatchToService(new ComponentName(getPackageName(), MetricaGcmListenerService.class.getName()), data);
        } else {
            a_2.a("Dispatching to Pushwoosh...");
            dispatchToService(new ComponentName(getPackageName(), GCMListenerService.class.getName()), data);
        }
    }

    private void dispatchToService(@NonNull final ComponentName component, final Bundle data) {
        final Intent intent = new Intent();
        intent.putExtras(data);
        // The GCM receive action is the action that listener services handle as an incoming
        // message.
        intent.setAction("com.google.android.c2dm.intent.RECEIVE");
        intent.setComponent(component);

        GcmReceiver.startWakefulService(getApplicationContext(), intent);
    }
}
