package com.yandex.promolib.impl;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.yandex.promolib.YPLConfiguration;

import java.util.Locale;

/** Stand-in for the maker's old promo library's default-config loader (not in the tree): the app's and device's own values. */
public final class ConfigLoader {
    private ConfigLoader() {
    }

    public static void load(YPLConfiguration config, Context context) {
        config.setPkg(context.getPackageName());
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            config.setAppVersion(String.valueOf(info.versionCode));
            config.setAppVersionName(info.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            // the version stays unset
        }
        config.setLocale(Locale.getDefault().toString());
        config.setManufacturer(Build.MANUFACTURER);
        config.setModel(Build.MODEL);
        config.setOsVersion(Build.VERSION.RELEASE);
        config.setDeviceSizeType(DeviceType.PHONE);
    }
}
