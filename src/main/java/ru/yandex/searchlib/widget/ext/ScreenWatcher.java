/*
 * Turns the platform's screen-on and screen-off broadcasts into calls on one listener, only
 * between start and stop. start registers on the application context and reports on at once. stop
 * unregisters and reports off.
 */
package ru.yandex.searchlib.widget.ext;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/** Tells its listener when the screen turns on or off, while it is started. */
class ScreenWatcher extends BroadcastReceiver {

    interface ScreenStateChangeListener {
        void onScreenStateChanged(Context context, boolean screenOn);
    }

    public final ScreenStateChangeListener listener;

    ScreenWatcher(final ScreenStateChangeListener listener) {
        this.listener = listener;
    }

    public final void start(final Context context) {
        final IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        context.getApplicationContext().registerReceiver(this, filter);
        // Reports on without checking the screen; after that, only a broadcast from a later change
        // updates the listener.
        listener.onScreenStateChanged(context, true);
    }

    public final void stop(final Context context) {
        // Must follow start: the platform throws IllegalArgumentException for a receiver that is
        // not registered.
        context.getApplicationContext().unregisterReceiver(this);
        listener.onScreenStateChanged(context, false);
    }

    @Override
    public final void onReceive(final Context context, final Intent intent) {
        // Any action other than ACTION_SCREEN_ON, which under this filter means ACTION_SCREEN_OFF,
        // counts as off.
        listener.onScreenStateChanged(context, Intent.ACTION_SCREEN_ON.equals(intent.getAction()));
    }
}
