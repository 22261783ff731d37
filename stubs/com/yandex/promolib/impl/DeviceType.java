package com.yandex.promolib.impl;

/** Stand-in for the maker's old promo library's device size type (not in the tree). */
public enum DeviceType {
    PHONE,
    TABLET
}
