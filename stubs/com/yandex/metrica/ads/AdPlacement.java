package com.yandex.metrica.ads;

/** Stand-in for the maker's old ad SDK (an ad service, not rebuilt): where an ad is placed; no ad is placed here. */
final class AdPlacement {
}
