package com.yandex.metrica.ads;

/** Stand-in for the maker's old ad SDK (an ad service, not rebuilt): its null check. */
final class AdUtils {
    private AdUtils() {
    }

    static boolean isNull(Object value) {
        return value == null;
    }
}
