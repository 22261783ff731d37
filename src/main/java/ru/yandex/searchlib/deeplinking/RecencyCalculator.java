package ru.yandex.searchlib.deeplinking;

import android.location.Location;
import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

/** How old a location fix is, in milliseconds. */
public final class RecencyCalculator {

    private static final RecencyCalculator INSTANCE = new RecencyCalculator();

    private RecencyCalculator() {
    }

    public static RecencyCalculator getInstance() {
        return INSTANCE;
    }

    /** The oldest fix that is still worth sending. */
    public static long getMaxRecency() {
        return TimeUnit.MINUTES.toMillis(30);
    }

    public static long calculateRecency(Location location) {
        return TimeUnit.NANOSECONDS.toMillis(SystemClock.elapsedRealtimeNanos() - location.getElapsedRealtimeNanos());
    }
}
