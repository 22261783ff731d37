/*
 * Gathers device facts for reporting: display metrics and a custom OS version string as JSON, the
 * app standby bucket as a number or a readable name, and a cached manufacturer check.
 * getDisplayInfoJson calls getCustomOsVersion, which calls isMiui. isMiui stores its answer in the
 * static isMiuiCache on first use, so later calls do not re-read the Build fields. The bucket
 * lookup returns -1 below Android P or on failure, and getAppStandbyBucketName maps that to
 * "unsupported".
 */
package ru.yandex.searchlib.util;

import android.annotation.TargetApi;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class DeviceUtils {

    public static String getDisplayInfoJson(Context context) {
        final JSONObject jsonObject = new JSONObject();
        final Resources resources = context.getResources();
        try {
            jsonObject.put("fontScale", resources.getConfiguration().fontScale);
            jsonObject.put("density", resources.getDisplayMetrics().density);
            jsonObject.put("densityDpi", resources.getDisplayMetrics().densityDpi);
            // A null version makes JSONObject.put drop the key, so "custom_os" is absent on
            // unrecognised devices. A JSONException from any put leaves only the fields added
            // before it.
            jsonObject.put("custom_os", getCustomOsVersion());
        } catch (JSONException ignored) {
        }
        return jsonObject.toString();
    }

    @TargetApi(Build.VERSION_CODES.P)
    public static int getAppStandbyBucket2(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return -1;
        }

        try {
            UsageStatsManager usageStatsManager = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
            // A null service or a failing call is caught and falls through to the -1 below.
            return usageStatsManager.getAppStandbyBucket();
        } catch (Exception e) {
            int logLevel = Log.level;
        }
        return -1;
    }

    public static String getAppStandbyBucketName(Context context) {
        int appStandbyBucket = DeviceUtils.getAppStandbyBucket2(context);
        switch (appStandbyBucket) {
            case -1: return "unsupported";
            // exempted bucket
            case 5: return "exempted";
            case UsageStatsManager.STANDBY_BUCKET_ACTIVE: return "active";
            case UsageStatsManager.STANDBY_BUCKET_WORKING_SET: return "working_set";
            case UsageStatsManager.STANDBY_BUCKET_FREQUENT: return "frequent";
            case UsageStatsManager.STANDBY_BUCKET_RARE: return "rare";
            // never bucket
            case 50: return "never";
        }
        // Values not listed here, for example 45, come back as "unknown_45".
        return "unknown_" + appStandbyBucket;
    }

    /**
     * These Build.DEVICE values are excluded from the isMiui check. The comparison lowercases
     * Build.DEVICE, so entries must be lowercase.
     */
    public static final String[] SPROUT_DEVICES = new String[] {
        "tissot_sprout",
        "jasmine_sprout",
        "daisy_sprout",
        "laurel_sprout",
    };

    public static Boolean isMiuiCache;

    public static String getCustomOsVersion() {
        final boolean miui = isMiui();
        final boolean huawei = Build.MANUFACTURER.equalsIgnoreCase("huawei");
        final boolean meizu = Build.MANUFACTURER.equalsIgnoreCase("meizu");

        if (!miui && !huawei && !meizu) {
            return null;
        }

        // The checks run in order, so a true isMiui result wins over the other two manufacturer
        // tests.
        final String propName = miui
            ? "ro.miui.ui.version.name"
            : huawei ? "ro.build.version.emui" : "ro.build.display.id";
        try {
            // Runs the getprop shell command and keeps only the first line of its output; no
            // output at all gives null.
            java.lang.Process p = Runtime.getRuntime().exec("getprop " + propName);
            BufferedReader bufferedReader = new BufferedReader(
                new InputStreamReader(p.getInputStream())
            );
            String customOsVersion = bufferedReader.readLine();
            p.destroy();
            bufferedReader.close();
            return customOsVersion;
        } catch (IOException ignored) {
            int logLevel = Log.level;
        }
        return null;
    }

    public static boolean isMiui() {
        // This is not synchronized, so two threads may both compute it, each getting the same
        // value.
        if (isMiuiCache == null) {
            isMiuiCache = Build.MANUFACTURER.equalsIgnoreCase("xiaomi")
                    && !Arrays.asList(SPROUT_DEVICES).contains(Build.DEVICE.toLowerCase());
        }
        return isMiuiCache;
    }

}
