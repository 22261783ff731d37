package ru.yandex.searchlib.notification;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Marks this application as the one showing the bar: it is enabled while the bar is on, and other
 * applications look for it (action ru.yandex.searchlib.notification.BAR_MARKER_SERVICE). It is never
 * bound.
 */
public class BarMarkerService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
