/*
 * On a token refresh, starts both the Pushwoosh and the AppMetrica instance-ID listener services
 * with explicit intents, so both SDKs are told that the token changed.
 */
package ru.yandex.metro.push;

import android.content.ComponentName;
import android.content.Intent;

import com.google.android.gms.iid.InstanceIDListenerService;
import com.pushwoosh.GCMInstanceIDListenerService;
import com.yandex.metrica.push.gcm.MetricaInstanceIDListenerService;

import g.a.a_2;

public class MetroInstanceIdService extends InstanceIDListenerService {

    @Override
    public void onTokenRefresh() {
        a_2.a("Received token refreshment notification");
        startTokenService(new ComponentName(getPackageName(), GCMInstanceIDListenerService.class.getName()));
        startTokenService(new ComponentName(getPackageName(), MetricaInstanceIDListenerService.class.getName()));
    }

    private void startTokenService(final ComponentName component) {
        final Intent intent = new Intent();
        // Instance-ID listener services are started with this action; the component alone picks
        // which one runs.
        intent.setAction("com.google.android.gms.iid.InstanceID");
        intent.setComponent(component);

        startService(intent);
    }
}
