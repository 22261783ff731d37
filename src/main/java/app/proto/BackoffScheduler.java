/*
 * Keeps a growing delay for a runnable scheduler. A normal reschedule passes the current delay to
 * the inherited b and then raises it by a tenth, capped at ten minutes. An earlier reschedule
 * passes three seconds and restarts the delay at fifteen seconds.
 */
package app.proto;

import com.yandex.pulse.utils.RunnableScheduler;

import java.util.concurrent.TimeUnit;

public final class BackoffScheduler extends RunnableScheduler {
    public static final long INITIAL_DELAY_MS;
    public static final long MAX_DELAY_MS;
    public static final long MIN_DELAY_MS;
    public static final long RESET_DELAY_MS;
    public long currentDelay = INITIAL_DELAY_MS;

    public BackoffScheduler(Runnable runnable) {
        super(runnable);
    }

    public final void reschedule(boolean earlier) {
        if (!earlier) {
            // Schedule with the current delay, then grow it by 10% up to the maximum.
            b(currentDelay);
            // Example: 15000 ms becomes 16500, then 18150, and so on until the 600000 ms cap is
            // reached.
            long next = (long) (currentDelay * 1.1d);
            if (next < 0 || next > MAX_DELAY_MS) {
                next = MAX_DELAY_MS;
            }
            currentDelay = next;
            return;
        }
        currentDelay = RESET_DELAY_MS;
        b(MIN_DELAY_MS);
    }

    static {
        TimeUnit unit = TimeUnit.SECONDS;
        INITIAL_DELAY_MS = unit.toMillis(15);
        MAX_DELAY_MS = TimeUnit.MINUTES.toMillis(10);
        MIN_DELAY_MS = unit.toMillis(3);
        RESET_DELAY_MS = unit.toMillis(15);
    }
}
