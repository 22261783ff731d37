package com.yandex.metrica.ads;

import android.content.Context;

/** Stand-in for the maker's old ad SDK (an ad service, not rebuilt): a full-screen ad's controller. It keeps the unit, size and listener it is given; no ad loads, so none is shown. */
final class InterstitialController {
    private AdListener adListener;
    private AdSizeBase adSize;
    private String adUnitId;

    InterstitialController(Context context) {
    }

    void setAdSize(AdSizeBase adSize) {
        this.adSize = adSize;
    }

    void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    String getAdUnitId() {
        return adUnitId;
    }

    void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    AdListener getAdListener() {
        return adListener;
    }

    void loadAd(AdRequest adRequest) {
    }

    boolean isLoaded() {
        return false;
    }

    void show() {
    }

    void destroy() {
    }
}
