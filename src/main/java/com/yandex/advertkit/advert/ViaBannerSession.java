/*
 * Handle for one via-banner request; onViaBanner gets the GeoObject, and cancel ends the request.
 */
package com.yandex.advertkit.advert;

public interface ViaBannerSession
{
    public interface ViaBannerListener
    {
        void onViaBanner(com.yandex.mapkit.GeoObject viaBanner);

    };
    public void cancel();

};
