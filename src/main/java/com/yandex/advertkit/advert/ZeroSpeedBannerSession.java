/*
 * Handle for one zero-speed banner request; onZeroSpeedBanner gets the GeoObject, and cancel stops
 * further work.
 */
package com.yandex.advertkit.advert;

public interface ZeroSpeedBannerSession
{
    public interface ZeroSpeedBannerListener
    {
        void onZeroSpeedBanner(com.yandex.mapkit.GeoObject zeroSpeedBanner);

    };
    public void cancel();

};
