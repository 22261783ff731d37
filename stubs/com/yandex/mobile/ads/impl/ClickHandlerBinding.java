package com.yandex.mobile.ads.impl;

import com.yandex.mobile.ads.instream.ClickHandlerWrapper;

/** Stand-in for the maker's ad SDK (an ad service, not rebuilt): binds a wrapped click handler to a player. */
public final class ClickHandlerBinding {
    private final ClickHandlerWrapper wrapper;

    public ClickHandlerBinding(ClickHandlerWrapper wrapper) {
        this.wrapper = wrapper;
    }
}
