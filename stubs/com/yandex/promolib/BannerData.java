package com.yandex.promolib;

/** Stand-in for the maker's old promo library's banner data (not in the tree): a banner's type (1 text, 2 image). */
public class BannerData {
    private final int type;

    public BannerData(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
