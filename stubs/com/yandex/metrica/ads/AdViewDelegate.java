package com.yandex.metrica.ads;

import android.content.Context;

/** Stand-in for the maker's old ad SDK (an ad service, not rebuilt): what an ad view hands its work to. It keeps the unit, size, listener and visibility it is given; no ad loads or shows. */
class AdViewDelegate {
    private AdListener adListener;
    private AdSizeBase adSize;
    private String adUnitId;
    private int visibility = 1;

    AdViewDelegate(Context context, InternalAdView view) {
    }

    void loadAd(AdRequest adRequest) {
    }

    void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    AdListener getAdListener() {
        return adListener;
    }

    void setAdSize(AdSizeBase adSize) {
        this.adSize = adSize;
    }

    AdSizeBase getAdSize() {
        return adSize;
    }

    void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    String getAdUnitId() {
        return adUnitId;
    }

    // 1 - visible, 2 - not visible, as InternalAdView passes it
    void setVisibility(int visibility) {
        this.visibility = visibility;
    }

    boolean isVisible() {
        return visibility == 1;
    }

    void attach() {
    }

    void detach() {
    }

    void pause() {
    }

    void resume() {
    }

    void destroy() {
    }
}
