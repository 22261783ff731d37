package com.yandex.promolib;

/** Stand-in for the maker's old promo library (not in the tree): what its listeners are told of a banner; no banner shows here. */
public class BannerDescription {
}
