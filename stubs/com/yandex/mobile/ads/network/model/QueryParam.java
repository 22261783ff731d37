package com.yandex.mobile.ads.network.model;

/** Stand-in for the maker's ad SDK (an ad service, not rebuilt): a custom query parameter of its requests. */
public final class QueryParam {
}
