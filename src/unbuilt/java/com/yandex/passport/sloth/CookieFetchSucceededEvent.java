package com.yandex.passport.sloth;

import app.dispatch.ConstraintPair;

public final class CookieFetchSucceededEvent extends ConstraintPair {
    /**
     * Shared instance bound to the COOKIE_FETCH_SUCCEEDED creator constant.
     */
    public static final CookieFetchSucceededEvent INSTANCE = new CookieFetchSucceededEvent(WebViewCreator.COOKIE_FETCH_SUCCEEDED);
    public CookieFetchSucceededEvent(WebViewCreator method) {
        super(method);
    }
}
