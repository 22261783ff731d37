/*
 * Turns a two-letter country code into a display name, either in a given language or in the JVM
 * default locale.
 */
package com.yandex.metrokit.internal.locale;

import java.util.Locale;

final class LocaleHelper {
    private LocaleHelper() {
    }

    /**
     * Example: alpha2 "DE" with lang "en" gives "Germany", and a null lang uses the default locale
     * instead. A null alpha2 throws NullPointerException with its own message.
     */
    public static String countryDisplayName(String alpha2, String lang) {
        if (alpha2 == null) {
            throw new NullPointerException("Country should be non-null");
        }

        Locale country = new Locale("", alpha2);
        if (lang == null) {
            return country.getDisplayCountry();
        } else {
            return country.getDisplayCountry(new Locale(lang));
        }
    }
}
