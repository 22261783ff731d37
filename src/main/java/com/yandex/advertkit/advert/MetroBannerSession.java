/*
 * Handle for one metro-banner request: the listener receives the GeoObject, and cancel ends the
 * request.
 */
package com.yandex.advertkit.advert;

public interface MetroBannerSession
{
    public interface MetroBannerListener
    {
        void onMetroBanner(com.yandex.mapkit.GeoObject metroBanner);

    };
    public void cancel();

};
