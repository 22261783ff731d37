/*
 * Handle for one select-route ad request; onResponse gets a GeoObject, and cancel ends it.
 */
package com.yandex.advertkit.advert;

public interface SelectRouteAdSession
{
    public interface SelectRouteAdListener
    {
        void onResponse(com.yandex.mapkit.GeoObject response);

    };
    public void cancel();

};
