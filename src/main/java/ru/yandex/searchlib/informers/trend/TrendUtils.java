/*
 * Shared trend constants: a 12-hour TTL in seconds (43200) and the display state that means text
 * is shown.
 */
package ru.yandex.searchlib.informers.trend;

import java.util.concurrent.TimeUnit;

public abstract class TrendUtils {
    public static final long TTL_SECONDS = TimeUnit.HOURS.toSeconds(12L);

    public static final int STATE_NONE = 0;
}
