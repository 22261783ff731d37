/*
 * Handle for one promo-object request; a GeoObject reaches onPromoObject, and cancel ends the
 * request.
 */
package com.yandex.advertkit.advert;

public interface PromoObjectSession
{
    public interface PromoObjectListener
    {
        void onPromoObject(com.yandex.mapkit.GeoObject promoObject);

    };
    public void cancel();

};
