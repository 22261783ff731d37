package com.yandex.mobile.ads.impl;

/** Stand-in for the maker's ad SDK (an ad service, not rebuilt): a resource that can be disposed of. */
public interface ResourceHandle {
    void dispose();
}
