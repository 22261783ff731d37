package ru.yandex.searchlib;

import ru.yandex.searchlib.informers.trend.TrendData;

public interface TrendChecker {
    /**
     * The fallback used when no checker is supplied.
     */
    TrendChecker DEFAULT = new TrendChecker$1();

    boolean canShow(TrendData trendData);

    boolean isEnabled();

    boolean isTrending(TrendData trendData);
}
