package com.yandex.mobile.ads.nativeads;

/** Stand-in for the maker's ad SDK (an ad service, not rebuilt): a loaded native ad; none loads here. */
public interface NativeAd {
}
