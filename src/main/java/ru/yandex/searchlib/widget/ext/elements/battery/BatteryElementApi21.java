/*
 * Battery element variant whose icon choice ignores whether the device is plugged in, always
 * taking the unplugged icon set.
 */
package ru.yandex.searchlib.widget.ext.elements.battery;

import android.annotation.TargetApi;
import android.os.Build;

import ru.yandex.searchlib.widget.ext.Battery;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class BatteryElementApi21 extends BatteryElement {

    @Override
    public final int getIconForLevel(final Battery.State state, final int iconLevel) {
        return batteryIconsNormal[iconLevel];
    }

}
