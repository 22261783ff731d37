package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

import ru.yandex.metro.MapActivity;
import ru.yandex.metro.fragments.MapFragment;

/**
 * The older scheme screen's lifecycle chores: while it is resumed, a scheme update that arrives
 * (MapFragment's broadcast) is looked at at once; when the screen is finished for good, the map
 * image is freed.
 */
public final class LifecycleHelper {
    private final MapActivity activity;
    private final BroadcastReceiver schemeUpdatedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            MapActivity.getRouteManager(activity).resume();
            activity.onSchemeCheck();
        }
    };
    private boolean registered;

    public LifecycleHelper(MapActivity activity) {
        this.activity = activity;
    }

    public void resume() {
        if (!registered) {
            ContextCompat.registerReceiver(activity, schemeUpdatedReceiver,
                    new IntentFilter(MapFragment.ACTION_SCHEME_UPDATED), ContextCompat.RECEIVER_NOT_EXPORTED);
            registered = true;
        }
    }

    public void pause() {
        if (registered) {
            activity.unregisterReceiver(schemeUpdatedReceiver);
            registered = false;
        }
    }

    public void destroy() {
        pause();
        if (activity.isFinishing()) {
            MapImageCache.recycle();
            MapImageCache.reset();
        }
    }
}
