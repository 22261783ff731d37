package com.yandex.promolib.impl;

import android.content.Context;
import android.content.pm.PackageManager;

import com.yandex.promolib.service.BoundApplication;

/**
 * Stand-in for the maker's old promo library (not in the tree): the bound client of a calling uid,
 * named by the uid's first package; none when the uid has no package.
 */
public final class BoundApplicationFactory {
    private BoundApplicationFactory() {
    }

    public static BoundApplication create(Context context, PackageManager packageManager, int uid) {
        String[] packages = packageManager.getPackagesForUid(uid);
        if (packages == null || packages.length == 0) {
            return null;
        }
        return new BoundApplication(packages[0], uid);
    }
}
