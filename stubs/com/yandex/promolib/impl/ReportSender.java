package com.yandex.promolib.impl;

import android.os.Bundle;

import unnamed.PromolibraryTracker;

/**
 * Stand-in for the maker's old promo library (not in the tree): hands a client's report, under
 * its uuid, to the promo library's tracker.
 */
public final class ReportSender {
    private ReportSender() {
    }

    public static void send(PromolibraryTracker tracker, String uuid, Bundle report) {
        if (tracker != null) {
            tracker.report(uuid, report);
        }
    }
}
