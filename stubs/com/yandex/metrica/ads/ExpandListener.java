package com.yandex.metrica.ads;

/** Stand-in for the maker's old ad SDK (an ad service, not rebuilt): told when an expandable ad expands or collapses. */
interface ExpandListener {
    void onExpanded();

    void onCollapsed();
}
