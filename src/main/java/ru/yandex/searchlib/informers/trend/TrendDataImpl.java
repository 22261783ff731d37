package ru.yandex.searchlib.informers.trend;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Информер с трендами. Первый тренд под query.
 */
public class TrendDataImpl implements TrendData {

    public final long age;
    public final List<String> trends;
    public final String meta;

    /**
     * Keeps the response's own trends list; it is not copied.
     */
    public TrendDataImpl(final TrendResponse response) {
        this.age = response.age;
        this.trends = response.trends;
        this.meta = response.meta;
    }

    @Override
    public String getText() {
        // Null when there are no trends, so callers must handle a missing query.
        return trends != null && !trends.isEmpty() ? trends.get(0) : null;
    }

    /** The response's age is in seconds; a TTL is in milliseconds. */
    @Override
    public long getTtl() {
        return TimeUnit.SECONDS.toMillis(age);
    }

    public String getMeta() {
        return meta;
    }
}
