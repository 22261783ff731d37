package com.yandex.promolib.g;

import com.yandex.promolib.YPLBannerView;

import io.appmetrica.analytics.AppMetrica;

import java.util.Collections;

/**
 * Stand-in for the maker's old promo library's banner reaction handler (an R8 name; not in the
 * tree): a banner's display, click and closing go to AppMetrica's stand-in (event names are
 * guesses).
 */
public class a {
    private final YPLBannerView bannerView;

    public a(YPLBannerView bannerView) {
        this.bannerView = bannerView;
    }

    private void report(String reaction) {
        AppMetrica.reportEvent("ypl_banner_reaction", Collections.singletonMap("reaction", reaction));
    }

    /** Shown. */
    public void a() {
        report("displayed");
    }

    /** Closed by its confirm action. */
    public void b() {
        report("confirmed");
    }

    /** Closed by the app. */
    public void c() {
        report("closed_by_app");
    }

    /** Closed when its time ran out. */
    public void d() {
        report("timed_out");
    }

    /** Closed by the user. */
    public void e() {
        report("closed");
    }

    /** Its link opened. */
    public void f() {
        report("clicked");
    }
}
