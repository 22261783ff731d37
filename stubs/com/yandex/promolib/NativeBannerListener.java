package com.yandex.promolib;

/** Stand-in for the maker's old promo library's native banner listener (not in the tree); nothing calls it here. */
public interface NativeBannerListener {
}
