/*
 * Holds a shared cache time-to-live of ten minutes, in milliseconds.
 */
package ru.yandex.searchlib.common;

import java.util.concurrent.TimeUnit;

public abstract class Config {
    public static final long CACHE_TTL_MS = TimeUnit.MINUTES.toMillis(10);

    static {
        TimeUnit.MINUTES.toMillis(5);
    }
}
