package com.yandex.metrica.ads;

import android.content.Context;

/**
 * Interstitial ad
 */
public final class InterstitialAd {
    private final InterstitialController controller;

    /**
     * Constructor
     *
     * @param context is {@link android.content.Context}
     */
    public InterstitialAd(final Context context) {
        AdContextValidator.validateContext(context);
        controller = new InterstitialController(context);
        controller.setAdSize(AdSize.FULL_SIZE);
    }

    /**
     * Sets specified ad unit id
     *
     * @param unitId is {@link java.lang.String}
     */
    public void setAdUnitId(final String unitId) {
        controller.setAdUnitId(unitId);
    }

    /**
     * @return ad unit id
     */
    public String getAdUnitId() {
        return controller.getAdUnitId();
    }

    /**
     * Set ad listener for receiving info about ad events
     *
     * @param adListener AdListener which handles ad events
     */
    public void setAdListener(final AdListener adListener) {
        controller.setAdListener(adListener);
    }

    /**
     * @return AdListener
     */
    public AdListener getAdListener() {
        return controller.getAdListener();
    }

    /**
     * Loads an ad
     *
     * @param adRequest is {@link com.yandex.metrica.ads.AdRequest}
     */
    public void loadAd(final AdRequest adRequest) {
        controller.loadAd(adRequest);
    }

    /**
     * Shows the ad if it is loaded
     */
    public void show() {
        if (controller.isLoaded()) {
            controller.show();
        }
    }

    /**
     * @return true if interstitial ad loaded, false otherwise
     */
    public boolean isLoaded() {
        return controller.isLoaded();
    }

    /**
     * Destroy InterstitialAd
     */
    public void destroy() {
        if (!AdUtils.isNull(controller)) {
            controller.destroy();
        }
    }
}
