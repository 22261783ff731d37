/*
 * Battery element for API 21 and later that always uses the normal icon set, whether or not the
 * device is plugged in.
 */
package ru.yandex.searchlib.widget.ext.elements;

import android.annotation.TargetApi;

import ru.yandex.searchlib.widget.ext.Battery;


@TargetApi(21)
public class BatteryElementApi21 extends BatteryElement {

    @Override
    public final int getStateIcon(final Battery.State state) {
        final int levelIndex = findLevelIndex(state.level);
        return normalIcons[levelIndex];
    }
}
