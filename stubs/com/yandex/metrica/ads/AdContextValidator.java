package com.yandex.metrica.ads;

import android.content.Context;

/** Stand-in for the maker's old ad SDK (an ad service, not rebuilt): an ad needs a context. */
final class AdContextValidator {
    private AdContextValidator() {
    }

    static void validateContext(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Context must not be null");
        }
    }
}
