package com.yandex.promolib;

public final class YPLBannerLayoutParams$ExtraData {
    /**
     * Each key's value equals its constant's name.
     */
    public static final String BANNER_POSITION = "BANNER_POSITION";
    public static final String SERP_POSITION = "SERP_POSITION";
}
