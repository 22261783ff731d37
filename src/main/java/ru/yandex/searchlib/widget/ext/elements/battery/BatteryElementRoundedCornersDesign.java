/*
 * Battery element for the rounded-corners widget style: it swaps in its own layout and two
 * parallel 13-entry icon arrays. Reading the level, searching the thresholds, writing the text and
 * handling clicks stay in BatteryElement.fillViews. The arrays are indexed by the same
 * batteryLevelThresholds positions, so they must keep that length and order.
 */
package ru.yandex.searchlib.widget.ext.elements.battery;

import ru.yandex.searchlib.widget.ext.Battery;
import ru.yandex.searchlib.widget.ext.R;

abstract class BatteryElementRoundedCornersDesign extends BatteryElement {

    /**
     * Unplugged rounded icons, one per threshold index from 0 to 12.
     */
    public static final int[] roundedIconsNormal = {
            R.drawable.searchlib_battery_designed_healthy,
            R.drawable.searchlib_battery_designed_low_slash,
            R.drawable.searchlib_battery_designed_low,
            R.drawable.searchlib_battery_designed_20_n,
            R.drawable.searchlib_battery_designed_30_n,
            R.drawable.searchlib_battery_designed_40_n,
            R.drawable.searchlib_battery_designed_50_n,
            R.drawable.searchlib_battery_designed_60_n,
            R.drawable.searchlib_battery_designed_70_n,
            R.drawable.searchlib_battery_designed_80_n,
            R.drawable.searchlib_battery_designed_90_n,
            R.drawable.searchlib_battery_designed_full_n,
            R.drawable.searchlib_battery_designed_full
    };
    /**
     * Plugged-in rounded icons, indexed the same way as roundedIconsNormal.
     */
    public static final int[] roundedIconsCharging = {
            R.drawable.searchlib_battery_designed_charging,
            R.drawable.searchlib_battery_designed_low_a,
            R.drawable.searchlib_battery_designed_full_a,
            R.drawable.searchlib_battery_designed_20_y_a,
            R.drawable.searchlib_battery_designed_30_y_a,
            R.drawable.searchlib_battery_designed_40_y_a,
            R.drawable.searchlib_battery_designed_50_y_a,
            R.drawable.searchlib_battery_designed_60_y_a,
            R.drawable.searchlib_battery_designed_70_y_a,
            R.drawable.searchlib_battery_designed_80_y_a,
            R.drawable.searchlib_battery_designed_90_y_a,
            R.drawable.searchlib_battery_designed_100_y_a,
            R.drawable.searchlib_battery_designed_full_y_a
    };

    public BatteryElementRoundedCornersDesign() {}

    @Override
    public final int getLayoutId() {
        return R.layout.searchlib_widget_rounded_corners_design_battery;
    }

    @Override
    public int getIconForLevel(final Battery.State state, final int iconLevel) {
        if (!state.plugged) {
            return roundedIconsNormal[iconLevel];
        } else {
            return roundedIconsCharging[iconLevel];
        }
    }
}
