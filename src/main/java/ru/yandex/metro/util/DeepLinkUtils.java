package ru.yandex.metro.util;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

/**
 * Whether a promo's deep link has an app on this device to open it.
 */
public final class DeepLinkUtils {

    private DeepLinkUtils() {
    }

    /** True when the app of the given package is installed and can be launched. */
    public static boolean canOpen(@NonNull Context context, String target) {
        return !TextUtils.isEmpty(target)
                && context.getPackageManager().getLaunchIntentForPackage(target) != null;
    }
}
