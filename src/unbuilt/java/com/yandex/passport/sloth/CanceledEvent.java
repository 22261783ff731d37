package com.yandex.passport.sloth;

import app.dispatch.ConstraintPair;

public final class CanceledEvent extends ConstraintPair {
    /**
     * Shared instance bound to the CANCELED creator constant.
     */
    public static final CanceledEvent INSTANCE = new CanceledEvent(WebViewCreator.CANCELED);
    public CanceledEvent(WebViewCreator method) {
        super(method);
    }
}
