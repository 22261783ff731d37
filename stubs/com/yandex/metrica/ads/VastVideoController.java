package com.yandex.metrica.ads;

import android.content.Context;

/** Stand-in for the maker's old ad SDK (an ad service, not rebuilt): a video ad's controller. It keeps the unit, size and listeners it is given; no ad loads. */
final class VastVideoController {
    private AdListener adListener;
    private AdRawListener adRawListener;
    private AdSizeBase adSize;
    private String adUnitId;

    VastVideoController(Context context) {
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

    void setAdRawListener(AdRawListener adRawListener) {
        this.adRawListener = adRawListener;
    }

    AdRawListener getAdRawListener() {
        return adRawListener;
    }

    void loadRawAd(AdRequest adRequest) {
    }

    void setAdSize(AdSizeBase adSize) {
        this.adSize = adSize;
    }

    AdSizeBase getAdSize() {
        return adSize;
    }

    void destroy() {
    }
}
