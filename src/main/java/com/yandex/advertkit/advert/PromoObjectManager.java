/*
 * Starts a promo-object request for one map point, and a listener receives the result.
 */
package com.yandex.advertkit.advert;

public interface PromoObjectManager
{
    public PromoObjectSession requestPromoObject(com.yandex.mapkit.geometry.Point position, PromoObjectSession.PromoObjectListener listener);
};
