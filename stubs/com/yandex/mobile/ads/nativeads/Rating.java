package com.yandex.mobile.ads.nativeads;

/** Stand-in for the maker's ad SDK (an ad service, not rebuilt): a view that shows an ad's rating. */
public interface Rating {
}
