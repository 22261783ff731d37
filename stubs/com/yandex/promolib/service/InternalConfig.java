package com.yandex.promolib.service;

/** Stand-in for the maker's old promo library (not in the tree): the bound app's screen as the service knows it. */
public final class InternalConfig {
    private final int screenOrientation;

    public InternalConfig(int screenOrientation) {
        this.screenOrientation = screenOrientation;
    }

    public int getScreenOrientation() {
        return screenOrientation;
    }
}
