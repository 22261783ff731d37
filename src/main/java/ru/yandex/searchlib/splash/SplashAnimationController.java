/*
 * Chooses the splash animation holder once, at construction, from the device state; the activity
 * then drives only that holder.
 */
package ru.yandex.searchlib.splash;

import android.app.ActivityManager;
import android.content.Context;
import android.os.PowerManager;
import android.provider.Settings;

import androidx.annotation.NonNull;

class SplashAnimationController {

    @NonNull
    public final SplashAnimationHolder holder;

    public SplashAnimationController(@NonNull final NewSplashActivity activity) {
        holder = createHolder(activity);
    }

    @NonNull
    private SplashAnimationHolder createHolder(@NonNull final NewSplashActivity activity) {
        // Holds whether power save mode is on; any exception while reading it leaves it false.
        boolean powerManager = false;

        try {
            PowerManager powerManagerService = (PowerManager) activity.getSystemService(Context.POWER_SERVICE);
            powerManager = powerManagerService.isPowerSaveMode();
        } catch (Exception e) {
            // Treated as not being in power save mode
        }

        if (powerManager) {
            return new NoSplashAnimationHolder(activity);
        }

        // Defaults to 1 when the setting is absent, so a missing value keeps animations on; a
        // scale of exactly 0 means animator durations are turned off.
        float scale = 1;
        try {
            scale = Settings.Global.getFloat(activity.getContentResolver(),
                                             Settings.Global.ANIMATOR_DURATION_SCALE);
        } catch (Settings.SettingNotFoundException e) {
        }

        if (Float.compare(scale, 0.0f) == 0) {
            return new NoSplashAnimationHolder(activity);
        }

        ActivityManager activityManager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        // Up to 1 GiB of total memory counts as low
        boolean lowMemory = memoryInfo.totalMem <= 1073741824L;
        long cores = Runtime.getRuntime().availableProcessors();

        // Both limits must hold for the light holder. For example, 2 cores with 1 GiB gets it,
        // while 4 cores with 1 GiB, or 2 cores with 2 GiB, gets the full hand animation.
        return (cores <= 2) && lowMemory ? new LightSplashAnimationHolder(activity) : new HandSplashAnimationHolder(activity);
    }
}
