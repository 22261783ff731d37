package com.yandex.promolib.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.yandex.promolib.campaign.Restriction;

/** Stand-in for the maker's old promo library's package lookups (not in the tree). */
public final class PackageUtils {
    private PackageUtils() {
    }

    /** Whether the restriction's app is installed. */
    public static boolean isAppInstalled(Context context, Restriction restriction) {
        return getFirstInstalledOrUpdatedTimeOfApplication(context.getPackageManager(), restriction.getPackageName()) > 0L;
    }

    /** When that package was last installed or updated, in ms; 0 when it is not installed. */
    public static long getFirstInstalledOrUpdatedTimeOfApplication(PackageManager packageManager, String pkg) {
        try {
            PackageInfo info = packageManager.getPackageInfo(pkg, 0);
            return Math.max(info.firstInstallTime, info.lastUpdateTime);
        } catch (PackageManager.NameNotFoundException e) {
            return 0L;
        }
    }
}
