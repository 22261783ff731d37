/*
 * Provides the clock entry of the widget in two sizes, chosen by variant: 1 selects the big layout
 * and the id TimeBig, and any other value the regular layout and Time. create returns the
 * rounded-corners subclass when asked; that subclass swaps the layouts and the alarm handling
 * through getLayoutRes and updateAlarmIcon. fillViews sets the click deep link, then asks
 * AlarmManager whether an alarm clock is pending and shows or hides the alarm icon.
 */
package ru.yandex.searchlib.widget.ext.elements;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.view.View;
import android.widget.RemoteViews;

import ru.yandex.searchlib.deeplinking.WidgetDeepLinkBuilder;
import ru.yandex.searchlib.widget.ext.R;

import compat.ResourceColors;

public class TimeElement implements WidgetElement {
    public final int variant;

    public TimeElement(int variant) {
        this.variant = variant;
    }

    public static TimeElement create(int variant, boolean useRoundedCornersDesign) {

        if(useRoundedCornersDesign) {
            return new TimeElementRoundedCornersDesign(variant);
        }
        else {
            return new TimeElement(variant);
        }
    }

    @Override
    public final void fillViews(int widgetId, Context context, RemoteViews views) {
        final PendingIntent onClickIntent = WidgetDeepLinkBuilder
                .forInformer(widgetId, "time")
                .createPendingIntent(context, PendingIntent.FLAG_UPDATE_CURRENT);
        views.setOnClickPendingIntent(R.id.home_screen_time_container, onClickIntent);

        AlarmManager alarmManager =
                (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // getNextAlarmClock returns null when no alarm clock is set, so only a non-null result
        // turns the icon on.
        boolean hasAlarm = alarmManager.getNextAlarmClock() != null;
        updateAlarmIcon(views, hasAlarm);
    }

    @Override
    public final int getColor(Context context) {
        return ResourceColors.getColor(context, R.color.searchlib_widget_time);
    }

    @Override
    public final String getTitle(Context context) {
        return context.getString(R.string.searchlib_widget_time);
    }

    @Override
    public final int getUpdateInterval() {
        return -1;
    }

    @Override
    public final RemoteViews createRemoteViews(Context context) {
        return new RemoteViews(context.getPackageName(), getLayoutRes());
    }

    /**
     * Example: variant 1 gives home_screen_time_big, and variant 0 or 2 gives home_screen_time.
     */
    public int getLayoutRes() {
        return variant == 1 ? R.layout.home_screen_time_big : R.layout.home_screen_time;
    }

    @Override
    public final int getIcon() {
        return R.drawable.searchlib_widget_element_time;
    }

    @Override
    public final String getId() {

        return variant == 1 ? "TimeBig" : "Time";
    }

    public void updateAlarmIcon(final RemoteViews views, final boolean hasAlarm) {

        // Sets the white alarm drawable before showing the icon. Hiding uses GONE rather than
        // INVISIBLE, so the hidden icon takes no space in the layout.
        if (hasAlarm) {
            views.setImageViewResource(R.id.home_screen_time_alarm,
                    R.drawable.searchlib_widget_element_time_alarm_white);
            views.setViewVisibility(R.id.home_screen_time_alarm, View.VISIBLE);
        } else {
            views.setViewVisibility(R.id.home_screen_time_alarm, View.GONE);
        }
    }
}
