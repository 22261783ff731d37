/*
 * Widget element that shows the battery level as percentage text plus an icon picked by level and
 * charging state. updateRemoteViews reads the battery state, writes the text and asks getStateIcon
 * for the icon. getStateIcon maps the level to an index with findLevelIndex, then reads one of two
 * 13-entry icon arrays that line up with levelThresholds. A click opens the "battery" deep link.
 * create picks a subclass by whether the device is at least Lollipop.
 */
package ru.yandex.searchlib.widget.ext.elements;

import android.app.PendingIntent;
import android.content.Context;
import android.widget.RemoteViews;

import java.util.Arrays;

import ru.yandex.searchlib.deeplinking.WidgetDeepLinkBuilder;
import ru.yandex.searchlib.util.Utils;
import ru.yandex.searchlib.widget.ext.Battery;

import androidx.core.content.ContextCompat;
import ru.yandex.searchlib.widget.ext.R;

public abstract class BatteryElement implements WidgetElement {
    /**
     * Index i lines up with levelThresholds[i]: it is used for levels from that threshold up to
     * just below the next one; all three arrays must keep 13 entries.
     */
    public static final int[] normalIcons = new int[]{
            R.drawable.searchlib_widget_informer_battery_empty_low,
            R.drawable.searchlib_widget_informer_battery_5_low,
            R.drawable.searchlib_widget_informer_battery_10_low,
            R.drawable.searchlib_widget_informer_battery_15_low,
            R.drawable.searchlib_widget_informer_battery_20,
            R.drawable.searchlib_widget_informer_battery_30,
            R.drawable.searchlib_widget_informer_battery_40,
            R.drawable.searchlib_widget_informer_battery_50,
            R.drawable.searchlib_widget_informer_battery_60,
            R.drawable.searchlib_widget_informer_battery_70,
            R.drawable.searchlib_widget_informer_battery_80,
            R.drawable.searchlib_widget_informer_battery_90,
            R.drawable.searchlib_widget_informer_battery_100,
    };
    public static final int[] chargingIcons = new int[]{
            R.drawable.searchlib_widget_informer_battery_empty_charging,
            R.drawable.searchlib_widget_informer_battery_5_charging,
            R.drawable.searchlib_widget_informer_battery_10_charging,
            R.drawable.searchlib_widget_informer_battery_15_charging,
            R.drawable.searchlib_widget_informer_battery_20_charging,
            R.drawable.searchlib_widget_informer_battery_30_charging,
            R.drawable.searchlib_widget_informer_battery_40_charging,
            R.drawable.searchlib_widget_informer_battery_50_charging,
            R.drawable.searchlib_widget_informer_battery_60_charging,
            R.drawable.searchlib_widget_informer_battery_70_charging,
            R.drawable.searchlib_widget_informer_battery_80_charging,
            R.drawable.searchlib_widget_informer_battery_90_charging,
            R.drawable.searchlib_widget_informer_battery_100_charging,
    };
    /**
     * Must stay sorted ascending, since Arrays.binarySearch relies on it.
     */
    public static final int[] levelThresholds = new int[]{
            0, 3, 8, 12, 16, 25, 35, 45, 55, 65, 75, 85, 95
    };

    // Index of the highest threshold not above the level, or 0 if the level is below all of them.
    public static int findLevelIndex(final int level) {
        final int binarySearchRes = Arrays.binarySearch(levelThresholds, level);
        // A miss returns -(insertion point)-1, so -res-2 is the index just below. Level 50 misses
        // with insertion point 8 (threshold 55), giving -9 and then index 7 (threshold 45). Level
        // 100 gives -14 and then index 12. Level -1 gives -1, then -1, clamped to 0.
        return binarySearchRes >= 0 ? binarySearchRes : Math.max(0, -binarySearchRes - 2);
    }

    public static BatteryElement create(final Context context) {
        // API 21 and later get the subclass that ignores charging state.
        if (Utils.isAtLeastLollipop(context)) {
            return new BatteryElementApi21();
        } else {
            return new BatteryElementApi15();
        }
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.searchlib_widget_preferences_element_battery_title);
    }

    @Override
    public String getId() {
        return "Battery";
    }

    @Override
    public RemoteViews createRemoteViews(Context context) {
        return new RemoteViews(context.getPackageName(), R.layout.searchlib_widget_battery_element);
    }

    @Override
    public int getIcon() {
        return R.drawable.searchlib_widget_informer_battery_100;
    }

    @Override
    public int getPreferredPosition() {
        return -1;
    }

    @Override
    public int getPreviewBackgroundColor(Context context) {
        return ContextCompat.getColor(context, R.color.searchlib_widget_preview_element_battery_background);
    }

    @Override
    public void updateRemoteViews(Context context, RemoteViews remoteViews, int appWidgetId) {
        final Battery.State state = Battery.getBatteryState(context);

        final String text;
        // A level of -1 shows "?" as text; the icon is still computed, and -1 maps to index 0, the
        // empty icon.
        if (state.level != -1) {
            text = String.valueOf(state.level) + "%";
        } else {
            text = "?";
        }
        remoteViews.setTextViewText(R.id.battery_status, text);

        final int resId = getStateIcon(state);
        remoteViews.setImageViewResource(R.id.battery_image, resId);

        // appWidgetId is not used, so every widget instance gets the same request-code-0 intent,
        // refreshed by FLAG_UPDATE_CURRENT.
        final PendingIntent pi = PendingIntent
                .getActivity(context, 0, WidgetDeepLinkBuilder.forElement("battery").build(context),
                        PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setOnClickPendingIntent(R.id.battery_widget, pi);
    }

    public int getStateIcon(final Battery.State state) {
        final int levelIndex = findLevelIndex(state.level);
        // A plugged-in state selects the charging icon at the same level index.
        return !state.plugged ? normalIcons[levelIndex] : chargingIcons[levelIndex];
    }
}
