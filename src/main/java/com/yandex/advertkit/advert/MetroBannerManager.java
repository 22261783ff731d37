/*
 * Starts a metro-banner request from a list of points plus the user's position.
 */
package com.yandex.advertkit.advert;

public interface MetroBannerManager
{
    /**
     * The returned session can cancel the request, and the listener receives the GeoObject.
     */
    public MetroBannerSession requestMetroBanner(java.util.List<com.yandex.mapkit.geometry.Point> points, com.yandex.mapkit.geometry.Point userPosition, MetroBannerSession.MetroBannerListener listener);
};
