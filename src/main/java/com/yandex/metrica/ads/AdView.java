package com.yandex.metrica.ads;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A view to display an ad inline.
 */
public final class AdView extends InternalAdView {

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Load ad to ad view
     * @param adRequest is {@link com.yandex.metrica.ads.AdRequest} request for data fetching
     */
    @Override
    public void loadAd(AdRequest adRequest) {
        super.loadAd(adRequest);
    }

    /**
     * Set ad listener for set of callbacks
     * @param adListener is {@link com.yandex.metrica.ads.AdListener}
     */
    @Override
    public void setAdListener(AdListener adListener) {
        super.setAdListener(adListener);
    }

    @Override
    public AdListener getAdListener() {
        return super.getAdListener();
    }

    /**
     * Set ad size for ad view
     * @param adSize is {@link com.yandex.metrica.ads.AdSize}
     */
    @Override
    public void setAdSize(AdSize adSize) {
        super.setAdSize(adSize);
    }

    @Override
    public AdSize getAdSize() {
        return super.getAdSize();
    }

    /**
     * Set ad unit id for ad view
     * @param adUnitId is {@link java.lang.String} - ad unit id
     */
    @Override
    public void setAdUnitId(String adUnitId) {
        super.setAdUnitId(adUnitId);
    }

    @Override
    public String getAdUnitId() {
        return super.getAdUnitId();
    }

    /**
     * Destroy ad view
     */
    @Override
    public void destroy() {
        super.destroy();
    }

    /**
     * Pause ad view
     */
    @Override
    public void pause() {
        super.pause();
    }

    /**
     * Resume ad view
     */
    @Override
    public void resume() {
        super.resume();
    }
}
