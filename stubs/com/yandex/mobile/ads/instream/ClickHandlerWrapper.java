package com.yandex.mobile.ads.instream;

/** Stand-in for the maker's ad SDK (an ad service, not rebuilt): wraps the app's click handler for the player. */
public final class ClickHandlerWrapper {
    private final CustomClickHandler handler;

    public ClickHandlerWrapper(CustomClickHandler handler) {
        this.handler = handler;
    }
}
