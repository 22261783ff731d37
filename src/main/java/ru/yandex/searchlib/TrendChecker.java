/*
 * Decides whether trend data is enabled, trending and showable; DEFAULT is a checker that reports
 * itself disabled and never trending.
 */
package ru.yandex.searchlib;

import ru.yandex.searchlib.informers.trend.TrendData;

public interface TrendChecker {
    TrendChecker DEFAULT = new DisabledTrendChecker();

    boolean canShow(TrendData trendData);

    boolean isEnabled();

    boolean isTrending(TrendData trendData);

    public final class DisabledTrendChecker implements TrendChecker {
        @Override
        public final boolean isEnabled() {
            return false;
        }

        @Override
        public final boolean isTrending(TrendData trendData) {
            return false;
        }

        /**
         * Returns true, so the disabled checker never stops display on its own.
         */
        @Override
        public final boolean canShow(TrendData trendData) {
            return true;
        }
    }
}
