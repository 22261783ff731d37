/*
 * When the instance ID token is refreshed, builds a REFRESH_TOKEN command bundle with no other
 * data and passes it to l.a, with this service as the context.
 */
package com.yandex.metrica.push.gcm;

import android.os.Bundle;

import com.google.android.gms.iid.InstanceIDListenerService;
import com.yandex.metrica.push.a.j;
import com.yandex.metrica.push.a.l;

public class MetricaInstanceIDListenerService extends InstanceIDListenerService {

    @Override
    public void onTokenRefresh() {
        j.c().a("InstanceIDListenerService refresh token");
        final Bundle bundle = l.a("com.yandex.metrica.push.command.REFRESH_TOKEN");
        l.a(this, bundle);
    }

}
