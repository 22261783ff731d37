/*
 * Starts a via-banner request for a polyline, a route id and an ExclusiveLockState.
 */
package com.yandex.advertkit.advert;

public interface ViaBannerManager
{
    public ViaBannerSession requestViaBanner(com.yandex.mapkit.geometry.Polyline polyline, String routeId, ExclusiveLockState exclusiveLockState, ViaBannerSession.ViaBannerListener listener);
};
