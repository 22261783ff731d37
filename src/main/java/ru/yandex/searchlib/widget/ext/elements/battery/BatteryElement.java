/*
 * Fills a battery widget cell from the current battery state: it writes the charge as text, turns
 * the level into an index by searching batteryLevelThresholds, and picks a drawable at that index
 * through getIconForLevel. It also attaches a click intent carrying the battery informer deep
 * link. The three static arrays run in parallel, so each must keep 13 entries in the same order.
 * Subclasses change only getIconForLevel and getLayoutId; createRemoteViews inflates whatever
 * getLayoutId returns, and that RemoteViews is what fillViews writes into.
 */
package ru.yandex.searchlib.widget.ext.elements.battery;

import android.app.PendingIntent;
import android.content.Context;
import android.widget.RemoteViews;

import java.util.Arrays;

import ru.yandex.searchlib.deeplinking.WidgetDeepLinkBuilder;
import ru.yandex.searchlib.widget.ext.Battery;
import ru.yandex.searchlib.widget.ext.R;
import ru.yandex.searchlib.widget.ext.elements.WidgetElement;

import compat.ResourceColors;

public abstract class BatteryElement implements WidgetElement {

    /**
     * Icons for an unplugged battery, indexed by the threshold position that fillViews computes;
     * index 0 also covers an unknown level.
     */
    public static final int[] batteryIconsNormal = {
            R.drawable.searchlib_battery_healthy,
            R.drawable.searchlib_battery_low_slash,
            R.drawable.searchlib_battery_low,
            R.drawable.searchlib_battery_20_n,
            R.drawable.searchlib_battery_30_n,
            R.drawable.searchlib_battery_40_n,
            R.drawable.searchlib_battery_50_n,
            R.drawable.searchlib_battery_60_n,
            R.drawable.searchlib_battery_70_n,
            R.drawable.searchlib_battery_80_n,
            R.drawable.searchlib_battery_90_n,
            R.drawable.searchlib_battery_full_n,
            R.drawable.searchlib_full
    };
    /**
     * Icons used while plugged in; indexed the same way, so its length must match
     * batteryLevelThresholds.
     */
    public static final int[] batteryIconsCharging = {
            R.drawable.searchlib_charging_low_slash,
            R.drawable.searchlib_charging_low_slash_a,
            R.drawable.searchlib_charging_low_a,
            R.drawable.searchlib_charging_20_y,
            R.drawable.searchlib_charging_30_y,
            R.drawable.searchlib_charging_40_y,
            R.drawable.searchlib_charging_50_y,
            R.drawable.searchlib_charging_60_y,
            R.drawable.searchlib_charging_70_y,
            R.drawable.searchlib_charging_80_y,
            R.drawable.searchlib_charging_90_y,
            R.drawable.searchlib_charging_100_y,
            R.drawable.searchlib_charging
    };

    /**
     * Ascending lower bounds, in percent, one per icon index; Arrays.binarySearch in fillViews
     * needs them sorted. Levels 0 to 2 map to index 0, 3 to 7 to index 1, and 95 or more to index
     * 12.
     */
    public static final int[] batteryLevelThresholds = {
            0, 3, 8, 12, 16, 25, 35, 45, 55, 65, 75, 85, 95
    };

    @Override
    public final void fillViews(final int widgetId, final Context context, final RemoteViews remoteViews) {
        final Battery.State state = Battery.getBatteryState(context);
        int level = state.level;
        String levelText;
        // -1 is the only level not written as a percentage; it still goes through the threshold
        // search below and lands on index 0.
        if (level != -1) {
            levelText = level + "%";
        } else {
            levelText = "?";
        }
        remoteViews.setTextViewText(R.id.widget_battery_level, levelText);
        // Index of the highest threshold that does not exceed the level
        int iconLevel = Arrays.binarySearch(batteryLevelThresholds, level);
        // A miss returns -(insertion point) - 1, so -iconLevel - 2 is the slot before the
        // insertion point. Example: level 10 has insertion point 3 (threshold 12), binarySearch
        // returns -4, and 4 - 2 gives index 2 (threshold 8). Level -1 gives -1, which Math.max
        // clamps to 0; levels above 95 end at index 12, so the result stays within the 13-entry
        // arrays.
        if (iconLevel < 0) {
            iconLevel = Math.max(0, -iconLevel - 2);
        }
        // getIconForLevel is overridable, so subclasses pick from their own arrays with this same
        // index.
        remoteViews.setImageViewResource(R.id.widget_battery_icon, getIconForLevel(state, iconLevel));
        // FLAG_UPDATE_CURRENT makes an existing matching PendingIntent take the new intent's
        // extras instead of keeping old ones.
        remoteViews.setOnClickPendingIntent(R.id.widget_battery_container, WidgetDeepLinkBuilder
                .forInformer(widgetId, "battery")
                .createPendingIntent(context, PendingIntent.FLAG_UPDATE_CURRENT));
    }

    /**
     * Takes the charging set only when state.plugged is true; iconLevel must be within 0 to 12.
     */
    public int getIconForLevel(final Battery.State state, final int iconLevel) {
        if (!state.plugged) {
            return batteryIconsNormal[iconLevel];
        } else {
            return batteryIconsCharging[iconLevel];
        }
    }

    @Override
    public final int getColor(final Context context) {
        return ResourceColors.getColor(context, R.color.searchlib_inf_bg_battery);
    }

    @Override
    public final String getTitle(final Context context) {
        return context.getString(R.string.searchlib_informer_battery);
    }

    @Override
    public final int getIcon() {
        return R.drawable.searchlib_full;
    }

    @Override
    public final RemoteViews createRemoteViews(final Context context) {
        // Inflates getLayoutId(), so overriding that method alone changes the layout this final
        // method builds.
        return new RemoteViews(context.getPackageName(), getLayoutId());
    }

    public int getLayoutId() {
        return R.layout.searchlib_widget_battery;
    }

    @Override
    public final String getId() {
        // Fixed key for this element; the method is final, so every subclass shares it.
        return "Battery";
    }

    @Override
    public final int getUpdateInterval() {
        return -1;
    }
}
