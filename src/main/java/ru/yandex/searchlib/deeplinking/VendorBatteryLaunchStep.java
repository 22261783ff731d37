/*
 * A launch step that opens the phone maker's power management activity. It looks up
 * Build.MANUFACTURER in lower case, tries each package and activity pair listed for it in order,
 * and returns the first one that resolveIntent accepts. Only "huawei" has an entry, so every other
 * maker resolves to null.
 */
package ru.yandex.searchlib.deeplinking;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Locale;

import androidx.collection.ArrayMap;

class VendorBatteryLaunchStep extends LaunchStrategies.IntentHandlerStep {
    /**
     * Maps a lower-case manufacturer name to an array of {package, activity class} pairs, tried in
     * array order.
     */
    public static final ArrayMap MANUFACTURER_ACTIVITIES;
    static {
        String[][] huawei = {new String[]{"com.huawei.systemmanager", "com.huawei.systemmanager.power.ui.HwPowerManagerActivity"}};

        MANUFACTURER_ACTIVITIES = new ArrayMap();
        MANUFACTURER_ACTIVITIES.put("huawei", huawei);
    }

    public VendorBatteryLaunchStep() {
        // The base intent is empty, because resolveActivity builds its own intents and never reads
        // the one it is given.
        super(new Intent());
    }

    @Nullable
    @Override
    public final String resolveActivity(@NonNull final Context context, @NonNull final Intent intent) {
        final String manufacturer = Build.MANUFACTURER.toLowerCase(Locale.ROOT);
        final String[][] valueAndBackup = (String[][]) MANUFACTURER_ACTIVITIES.getOrDefault(manufacturer, null);

        // Makers with no entry return null, so this step launches nothing.
        if (valueAndBackup == null) {
            return null;
        }

        for (String[] strings : valueAndBackup) {
            final String pkg = strings[0];
            final String clazz = strings[1];
            final Intent value = new Intent();
            value.setComponent(new ComponentName(pkg, clazz));
            // Each candidate is resolved with NEW_TASK and CLEAR_TASK set, so when it opens it
            // starts in a fresh task.
            value.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

            String result = LaunchStrategies.BaseIntentHandlerStep.resolveIntent(context, value, null);
            if (result != null) {
                return result;
            }
        }

        return null;
    }
}
