package ru.yandex.searchlib;

import ru.yandex.searchlib.stat.MetricaLogger;

/** The library's shared services as its screens take them. */
public final class Dependencies {
    private Dependencies() {
    }

    /** Where the screens report what the user does: the library's metrica logger. */
    public static MetricaLogger getStatistics() {
        return SearchLibInternalCommon.getMetricaLogger();
    }
}
