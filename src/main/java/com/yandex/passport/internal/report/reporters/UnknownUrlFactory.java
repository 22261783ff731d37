/*
 * A no-argument function, shared through two static instances, whose every call returns a new
 * UrlHolder wrapping the text "unknown".
 */
package com.yandex.passport.internal.report.reporters;

import com.yandex.passport.common.url.UrlHolder;
import kotlin.jvm.functions.Function0;

public final class UnknownUrlFactory implements Function0 {
    public static final UnknownUrlFactory UNKNOWN_URL = new UnknownUrlFactory(0);
    public static final UnknownUrlFactory UNKNOWN_URL_ALT = new UnknownUrlFactory(1);
    public final int id;

    public UnknownUrlFactory(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke() {
        // Both branches build the same value, so UNKNOWN_URL and UNKNOWN_URL_ALT produce
        // equal-looking holders but a new object each call.
        switch (this.id) {
            case 0:
                return new UrlHolder("unknown");
            default:
                return new UrlHolder("unknown");
        }
    }
}
