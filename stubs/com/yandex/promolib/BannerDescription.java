package com.yandex.promolib;

/** Stand-in for the maker's old promo library (not in the tree): what its listeners are told of a banner; no banner shows here. */
public class BannerDescription {
    private final BannerData bannerData;

    public BannerDescription() {
        this(new BannerData(0));
    }

    public BannerDescription(BannerData bannerData) {
        this.bannerData = bannerData;
    }

    public BannerData getBannerData() {
        return bannerData;
    }
}
