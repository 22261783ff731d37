package com.yandex.metrica.ads;

/** Stand-in for the maker's old ad SDK (an ad service, not rebuilt): an ad action under way, which can be stopped. */
interface AdActionHandle {
    void stop();
}
