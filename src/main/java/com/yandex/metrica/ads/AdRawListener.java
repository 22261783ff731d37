package com.yandex.metrica.ads;

/**
 * Interface for getting notification about finish of ad loading
 */
public interface AdRawListener {

    /**
     * This method called when ad is loaded
     *
     * @param rawAd is {@link String} loaded raw ad
     */
    void onRawAdLoaded(String rawAd);

    /**
     * This method called when load is failed
     *
     * @param reason is {@code int} error code
     */
    void onRawAdFailedToLoad(int reason);
}
