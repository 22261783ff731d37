package ru.yandex.searchlib;

import ru.yandex.searchlib.informers.trend.TrendData;

/**
 * Reports disabled and never trending, yet always allows showing.
 */
public final class TrendChecker$1 implements TrendChecker {
    @Override
    public final boolean isEnabled() {
        return false;
    }

    @Override
    public final boolean isTrending(TrendData trendData) {
        return false;
    }

    @Override
    public final boolean canShow(TrendData trendData) {
        return true;
    }
}
