// Stand-in for the maker's push SDK's messaging service (AppMetrica Push): an outside service that
// is not rebuilt. A message that reaches it is written to the Android log; no notification is shown.
package io.appmetrica.analytics.push.provider.firebase;

import android.util.Log;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class AppMetricaMessagingService extends FirebaseMessagingService {
    @Override
    public void onMessageReceived(RemoteMessage message) {
        Log.i("AppMetricaPush", "push message " + message.getData());
    }
}
