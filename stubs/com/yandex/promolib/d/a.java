package com.yandex.promolib.d;

/** Stand-in for the maker's old promo library's reportable callback (an R8 name; not in the tree): held by a banner view only. */
public interface a {
}
