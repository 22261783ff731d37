package ru.yandex.searchlib;

import android.text.TextUtils;

import ru.yandex.searchlib.informers.trend.TrendData;

/** Trends are shown only in Russian; a trend counts when it has a text. */
public abstract class BaseTrendChecker implements TrendChecker {

    public abstract boolean isRussian();

    @Override
    public boolean isEnabled() {
        return isRussian();
    }

    @Override
    public boolean isTrending(TrendData trendData) {
        return trendData != null && !TextUtils.isEmpty(trendData.getText());
    }

    @Override
    public boolean canShow(TrendData trendData) {
        return isEnabled() && isTrending(trendData);
    }
}
