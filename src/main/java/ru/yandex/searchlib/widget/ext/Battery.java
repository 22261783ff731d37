/*
 * Reads the current battery charge as a whole percentage together with whether a charger is
 * connected. It falls back to an unknown state when the system has no battery broadcast or the
 * broadcast lacks level or scale.
 */
package ru.yandex.searchlib.widget.ext;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import java.util.concurrent.TimeUnit;

public abstract class Battery {

    public static final long TWO_MINUTES_MILLIS = TimeUnit.MINUTES.toMillis(2);
    public static final long ONE_MINUTE_MILLIS = TimeUnit.MINUTES.toMillis(1);
    public static final long FIVE_MINUTES_MILLIS = TimeUnit.MINUTES.toMillis(5);

    public static final Object LOCK = new Object();

    public static volatile int cachedLevel = -1;

    public static class State {

        /**
         * Level 0 and not plugged; returned when the battery data is missing or incomplete.
         */
        public static final State UNKNOWN = new State(0, false);

        public final int level;
        public final boolean plugged;

        public State(final int level, final boolean plugged) {
            this.level = level;
            this.plugged = plugged;
        }

    }

    public static State getBatteryState(final Context context) {
        final IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        // Registering a null receiver for this sticky broadcast returns the last battery intent
        // without subscribing to future ones.
        final Intent batteryStatus = context.getApplicationContext().registerReceiver(null, filter);
        State state;
        if (batteryStatus != null) {
            final int level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            final int scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
            if (level != -1 && scale != -1) {
                // Scales the raw level to 0-100 and rounds down: level 57 on scale 200 gives 28.5,
                // stored as 28. Any nonzero plug type counts as plugged.
                state = new State((int) Math.floor(level / (float) scale * 100),
                        batteryStatus.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) != 0);
            } else {
                state = State.UNKNOWN;
            }
        } else {
            state = State.UNKNOWN;
        }
        return state;
    }
}
