/*
 * Rounded-corners clock, reached through TimeElement.create: it keeps the same variant rule but
 * uses oval layouts. The alarm icon is only toggled, keeping the drawable its layout sets.
 */
package ru.yandex.searchlib.widget.ext.elements;

import android.view.View;
import android.widget.RemoteViews;

import ru.yandex.searchlib.widget.ext.R;

class TimeElementRoundedCornersDesign extends TimeElement {

    public TimeElementRoundedCornersDesign(int variant) {
        super(variant);
    }

    @Override
    public final int getLayoutRes() {
        return variant == 1 ? R.layout.home_screen_time_big_oval : R.layout.home_screen_time_oval;
    }

    @Override
    public final void updateAlarmIcon(final RemoteViews views, final boolean hasAlarm) {
        views.setViewVisibility(R.id.home_screen_time_alarm, hasAlarm ? View.VISIBLE : View.GONE);
    }
}
