package com.yandex.metrica.ads;

/** Stand-in for the maker's old ad SDK (an ad service, not rebuilt): a request for an ad; none is sent here. */
public final class AdRequest {
}
