package com.yandex.passport.sloth;

import app.dispatch.ConstraintPair;

public final class CookieFetchFailedEvent extends ConstraintPair {
    /**
     * Shared instance bound to the COOKIE_FETCH_FAILED creator constant.
     */
    public static final CookieFetchFailedEvent INSTANCE = new CookieFetchFailedEvent(WebViewCreator.COOKIE_FETCH_FAILED);
    public CookieFetchFailedEvent(WebViewCreator method) {
        super(method);
    }
}
