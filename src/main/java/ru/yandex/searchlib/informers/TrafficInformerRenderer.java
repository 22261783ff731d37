/*
 * Draws the traffic jam level into the older bar's views. reset hides the value, semaphore,
 * description and right divider. hasData admits only levels of zero or more. render shows the
 * level as text, and shows the description only when asked for and present.
 */
package ru.yandex.searchlib.informers;

import android.content.Context;
import android.view.View;
import android.widget.RemoteViews;

import ru.yandex.searchlib.bar.R;
import ru.yandex.searchlib.informers.main.TrafficInformerData;

/** The older bar's traffic: the jam level and, when asked, the data's description. */
public final class TrafficInformerRenderer implements InformerRenderer {
    private final TrafficInformerData data;

    public TrafficInformerRenderer(TrafficInformerData data) {
        this.data = data;
    }

    public static void reset(RemoteViews views) {
        views.setViewVisibility(R.id.yandex_bar_traffic_value, View.GONE);
        views.setViewVisibility(R.id.yandex_bar_traffic_semaphore, View.GONE);
        views.setViewVisibility(R.id.yandex_bar_traffic_description, View.GONE);
        views.setViewVisibility(R.id.yandex_bar_traffic_right_divider, View.GONE);
    }

    /** A level below zero is no level. */
    @Override
    public boolean hasData() {
        return data.getValue() >= 0;
    }

    @Override
    public void render(Context context, RemoteViews views, boolean showDescription) {
        views.setViewVisibility(R.id.yandex_bar_traffic_value, View.VISIBLE);
        // The level is written as plain digits; for example, level 4 shows "4".
        views.setTextViewText(R.id.yandex_bar_traffic_value, String.valueOf(data.getValue()));
        String description = data.getDescription();
        // With showDescription true but no description, this is false, and the description view is
        // hidden so text from an earlier render does not linger.
        boolean described = showDescription && description != null;
        views.setViewVisibility(R.id.yandex_bar_traffic_description, described ? View.VISIBLE : View.GONE);
        if (described) {
            views.setTextViewText(R.id.yandex_bar_traffic_description, description);
        }
    }
}
