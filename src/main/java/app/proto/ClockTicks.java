/*
 * Reads the kernel's clock ticks per second once, when the class loads, after forcing
 * SystemInitializer to load first; falls back to 100 when sysconf reports zero or less.
 */
package app.proto;

import android.system.Os;
import android.system.OsConstants;

public abstract class ClockTicks {
    public static final long clockTicksPerSecond;

    static {
        SystemInitializer systemInitializer = SystemInitializer.INSTANCE;
        long ticks = Os.sysconf(OsConstants._SC_CLK_TCK);
        if (ticks <= 0) {
            ticks = 100;
        }
        clockTicksPerSecond = ticks;
    }
}
