package ru.yandex.metro.b;

import io.appmetrica.analytics.AppMetrica;

/**
 * The older version's analytics events of the search shortcut's ad (the event names are in no
 * file: these are written from what the fragment reports).
 */
public final class c_2 {

    private c_2() {
    }

    /** The ad is shown. */
    public static void f() {
        AppMetrica.reportEvent("search_shortcut_advert.shown", java.util.Collections.emptyMap());
    }

    /** Its install button is tapped. */
    public static void g() {
        AppMetrica.reportEvent("search_shortcut_advert.install", java.util.Collections.emptyMap());
    }
}
