package com.yandex.metrica.ads;

import android.content.Context;

/**
 * Loads vast video ads.
 */
public final class VastVideoView {
    private final VastVideoController controller;

    public VastVideoView(final Context context) {
        controller = new VastVideoController(context);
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
     * Set ad listener for getting info about ad events
     *
     * @param adListener is {@link com.yandex.metrica.ads.AdListener}
     */
    public void setAdListener(final AdListener adListener) {
        controller.setAdListener(adListener);
    }

    public AdListener getAdListener() {
        return controller.getAdListener();
    }

    /**
     * Set ad listener for getting raw ad loading results.
     *
     * @param adRawListener is {@link com.yandex.metrica.ads.AdRawListener}
     */
    public void setAdRawListener(final AdRawListener adRawListener) {
        controller.setAdRawListener(adRawListener);
    }

    public AdRawListener getAdRawListener() {
        return controller.getAdRawListener();
    }

    /**
     * Throws UnsupportedOperationException.
     *
     * @param adRequest is {@link com.yandex.metrica.ads.AdRequest}
     */
    public void loadAd(final AdRequest adRequest) {
        throw new UnsupportedOperationException();
    }

    /**
     * Loads a raw ad; the result goes to the {@link AdRawListener}.
     *
     * @param adRequest is {@link com.yandex.metrica.ads.AdRequest}
     */
    public void loadRawAd(final AdRequest adRequest) {
        controller.loadRawAd(adRequest);
    }

    /**
     * Set ad size for ad view
     *
     * @param adSize is {@link com.yandex.metrica.ads.VastVideoSize}
     */
    public void setAdSize(final VastVideoSize adSize) {
        controller.setAdSize(adSize);
    }

    /**
     * @return VastVideoView size
     */
    public VastVideoSize getAdSize() {
        return (VastVideoSize) controller.getAdSize();
    }

    /**
     * Destroy VastVideoView
     */
    public void destroy() {
        if (!AdUtils.isNull(controller)) {
            controller.destroy();
        }
    }
}
