/*
 * Static filters that decide whether a banner may be shown: by its type against the configured
 * required-type mask, by screen orientation, by whether this is the first session, and by the host
 * app version for non-text banners.
 */
package com.yandex.promolib.utils;

import android.content.res.Configuration;
import android.text.TextUtils;

import com.yandex.promolib.YPLConfiguration;
import com.yandex.promolib.campaign.Banner;

import java.util.Collections;
import java.util.Map;

import unnamed.bpn;

public class BannerValidator {

    private final static Map BANNER_TYPE_TO_FLAG = Collections.unmodifiableMap(new bpn());

    public static boolean isBannerTypeRequired(YPLConfiguration config, String bannerType) {
        if (TextUtils.isEmpty(bannerType)) {
            return false;
        }

        // Empty, null or unmapped banner types are never required; a mapped type passes if its
        // flag shares any bit with the mask.
        Integer flag = (Integer) BANNER_TYPE_TO_FLAG.get(bannerType);
        if (flag != null) {
            int requiredFlags = config.getRequiredBannerTypesMask();
            if (requiredFlags == 0)  {
                // маска по умолчанию, если в конфигурации она не задана
                requiredFlags = 3;
            }
            return (flag & requiredFlags) != 0;
        }

        return false;
    }

    public static boolean isValidForOrientation(Banner banner, int orientation) {
        // Landscape accepts only text banners, and every other orientation accepts any banner.
        return orientation != Configuration.ORIENTATION_LANDSCAPE || banner.isTextType();
    }

    public static boolean isValidForSession(Banner banner, boolean firstSession) {
        return !firstSession || !banner.isInterstitialType() || banner.isShowOnFirstSession();
    }

    private static final int VERSION_WITH_IMAGE_SUPPORT = 160;

    public static boolean filterV3Banners(Banner banner, Integer appVersion) {
        // A null version fails, so non-text banners pass only for version 160 and above.
        boolean validImageVersion = appVersion != null && appVersion >= VERSION_WITH_IMAGE_SUPPORT;
        return banner.isTextType() || validImageVersion;
    }
}
