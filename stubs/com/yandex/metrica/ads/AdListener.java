package com.yandex.metrica.ads;

/** Stand-in for the maker's old ad SDK (an ad service, not rebuilt): told of an ad's loading; no ad loads here, so it is never called. */
public interface AdListener {
}
