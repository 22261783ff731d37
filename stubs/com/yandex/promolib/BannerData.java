package com.yandex.promolib;

/** Stand-in for the maker's old promo library's banner data (not in the tree): a banner's type (1 text, 2 image) and its target (none: no banner comes here). */
public class BannerData {
    private final int type;
    private String targetUrl;

    public BannerData(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public String getTargetUrl() {
        return targetUrl;
    }
}
