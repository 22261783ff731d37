package com.yandex.promolib.utils;

import android.Manifest;
import android.content.pm.PackageManager;

/** Stand-in for the maker's old promo library's permission checks (not in the tree). */
public final class PermissionUtils {
    private PermissionUtils() {
    }

    /** Whether that package holds the internet permission. */
    public static boolean hasInternet(PackageManager packageManager, String pkg) {
        return packageManager.checkPermission(Manifest.permission.INTERNET, pkg) == PackageManager.PERMISSION_GRANTED;
    }
}
