/*
 * Maps a trend type string to its icon drawable. Only "recommendation" gets its own icon; every
 * other type falls back to the basic icon.
 */
package ru.yandex.searchlib.informers.trend;

import ru.yandex.searchlib.R;

public abstract class TrendIconProvider {

    /**
     * type must be non-null, because a switch on a null String throws NullPointerException.
     */
    public static int getIcon(final String type) {
        switch (type) {
            case "recommendation":
                return R.drawable.searchlib_informer_trend_recommendation_icon;
            case "trend":
            case "geo_recommendation":
            default:
                return R.drawable.searchlib_informer_trend_basic_icon;
        }
    }
}
