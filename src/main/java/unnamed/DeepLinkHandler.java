package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Reads the deep link an activity was started with (a link whose path names a city) and tells the
 * activity, when it listens, how it went.
 */
public final class DeepLinkHandler {
    private DeepLinkHandler() {
    }

    public static void attach(Activity activity) {
        attach(activity, activity.getIntent());
    }

    public static void attach(Activity activity, Intent intent) {
        if (!(activity instanceof DeepLinkListener)) {
            return;
        }
        DeepLinkListener listener = (DeepLinkListener) activity;
        Uri data = intent == null ? null : intent.getData();
        String city = data == null ? null : data.getLastPathSegment();
        if (city == null) {
            listener.onDeepLinkSkipped(null);
            return;
        }
        listener.onDeepLinkStarted(city);
        if (city.isEmpty()) {
            listener.onDeepLinkFailed(city);
        } else {
            listener.onDeepLinkOpened(city);
        }
        listener.onDeepLinkFinished(city);
    }
}
