/*
 * Callback with no arguments, registered through BillboardRouteManager.addListener.
 */
package com.yandex.advertkit.advert;

public interface AdvertRouteListener {
    void onRouteAdvertReceived();
}
